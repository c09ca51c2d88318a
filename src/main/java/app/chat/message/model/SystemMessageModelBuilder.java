package app.chat.message.model;

public interface SystemMessageModelBuilder {
}
