package app.chat.action;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import java.util.List;

import app.gift.GiftSpec;
import pb.Conversation;

public interface MessageActions {
    void onMessageUpdated(Conversation.ChatMessage message, List<Conversation.ChatMessage> viewModels, boolean added, String source);

    List<Conversation.ChatMessage> filterMessages(List<Conversation.ChatMessage> messages);

    void showMenu(com.airbnb.epoxy.EpoxyController controller, List<GiftSpec> giftSpecs, Context context, kotlin.jvm.functions.Function0<Boolean> condition);
}
