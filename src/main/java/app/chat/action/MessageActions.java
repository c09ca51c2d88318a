package app.chat.action;

import kotlin.jvm.functions.Function0;
import android.content.Context;

import java.util.List;

import app.gift.GiftSpec;
import pb.Conversation;

/**
 * Contract for feeding chat messages into an Epoxy controller and adding time slices to a message
 * list.
 */
public interface MessageActions {
    void addMessageModel(Conversation.ChatMessage message, List<Conversation.ChatMessage> shownMessages, boolean added, String playingId);

    List<Conversation.ChatMessage> addTimeSlices(List<Conversation.ChatMessage> messages);

    void attach(com.airbnb.epoxy.EpoxyController controller, List<GiftSpec> giftSpecs, Context context, kotlin.jvm.functions.Function0<Boolean> condition);
}
