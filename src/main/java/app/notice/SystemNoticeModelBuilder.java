/*
 * Chainable setters for a system notice row's title, message, timestamp and id-producing spans.
 */
package app.notice;

public interface SystemNoticeModelBuilder {
   SystemNoticeModelBuilder setMessageText(String messageText);

   SystemNoticeModelBuilder setSpans(Number... ids);

   SystemNoticeModelBuilder setTimestamp(Long timestamp);

   SystemNoticeModelBuilder setTitleText(String titleText);
}
