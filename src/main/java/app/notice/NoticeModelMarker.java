package app.notice;

public interface NoticeCallback {
}
