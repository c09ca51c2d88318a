package app.notice;

public interface SystemNoticeModelBuilder {
   SystemNoticeModelBuilder setMessageText(String messageText);

   SystemNoticeModelBuilder setSpans(Number... spans);

   SystemNoticeModelBuilder setTimestamp(Long timestamp);

   SystemNoticeModelBuilder setTitleText(String titleText);
}
