/*
 * A message list fragment that wires a ChatMessageBuilder's click, long-press and avatar callbacks
 * back to its own methods through function-reference objects, and keeps a cache of looked-up child
 * views. createMessageActions builds a new builder on each call and fills one callback slot per
 * reference; each reference holds this fragment as its receiver. Before forwarding, each reference
 * checks its arguments and throws NullPointerException naming p1 or p2 for a null one.
 * findViewCached fills the view cache and onDestroyView empties it, so views from a destroyed
 * layout are not handed back.
 */
package app.chat.gallery;

import android.content.Context;
import android.view.View;

import app.chat.action.MessageActions;
import app.chat.message.MessageListFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import pb.Conversation;
import pb.User;

public final class ChatFragment extends MessageListFragment {
    /**
     * Maps a view id to the View found under the current root; created on first lookup and cleared
     * when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    @Override
    public MessageActions createMessageActions() {
        ChatMessageBuilder chatMessageBuilder = new ChatMessageBuilder();
        // Forwards image taps to showImagePreview. The reflective metadata below reports the name
        // onChatImageClick, while invoke calls showImagePreview.
        final class ChatImageClickRef extends FunctionReference implements Function2 {
            ChatImageClickRef(ChatFragment fragment) {
                // Arity 2 matches Function2; the fragment becomes the receiver that invoke casts
                // back.
                super(2, fragment);
            }

            @Override
            public Object invoke(Object context, Object chatMessage) {
                return invoke((Context) context, (Conversation.ChatMessage) chatMessage);
            }

            public Unit invoke(Context context, Conversation.ChatMessage chatMessage) {
                // Null checks run in argument order, so a call with both arguments null reports
                // p1.
                if (context == null) {
                    throw new NullPointerException("p1");
                } else if (chatMessage != null) {
                    ((ChatFragment) this.receiver).showImagePreview(context, chatMessage);
                    return Unit.INSTANCE;
                } else {
                    throw new NullPointerException("p2");
                }
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ChatFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onChatImageClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V";
            }

            @Override
            public final String getName() {
                return "onChatImageClick";
            }
        }
        chatMessageBuilder.onImageClick = new ChatImageClickRef(this);
        // Forwards avatar taps to openChatWithUser, which does nothing in this class.
        final class AvatarPressedRef extends FunctionReference implements Function2 {
            AvatarPressedRef(ChatFragment fragment) {
                super(2, fragment);
            }

            @Override
            public Object invoke(Object context, Object userInfo) {
                return invoke((Context) context, (User.UserInfo) userInfo);
            }

            public Unit invoke(Context context, User.UserInfo userInfo) {
                if (context == null) {
                    throw new NullPointerException("p1");
                } else if (userInfo != null) {
                    ((ChatFragment) this.receiver).openChatWithUser(context, userInfo);
                    return Unit.INSTANCE;
                } else {
                    throw new NullPointerException("p2");
                }
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ChatFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V";
            }

            @Override
            public final String getName() {
                return "onAvatarPressed";
            }
        }
        chatMessageBuilder.onAvatarClick = new AvatarPressedRef(this);
        // Forwards voice-message taps to playVoice; it takes only the message, so it implements
        // Function1 with arity 1.
        final class ChatVoiceClickRef extends FunctionReference implements Function1 {
            ChatVoiceClickRef(ChatFragment fragment) {
                super(1, fragment);
            }

            @Override
            public Object invoke(Object chatMessage) {
                return invoke((Conversation.ChatMessage) chatMessage);
            }

            public Unit invoke(Conversation.ChatMessage chatMessage) {
                if (chatMessage != null) {
                    ((ChatFragment) this.receiver).playVoice(chatMessage);
                    return Unit.INSTANCE;
                }
                throw new NullPointerException("p1");
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ChatFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onChatVoiceClick(Lpb/Conversation$ChatMessage;)V";
            }

            @Override
            public final String getName() {
                return "onChatVoiceClick";
            }
        }
        chatMessageBuilder.onVoiceClick = new ChatVoiceClickRef(this);
        // Forwards call-message taps to onCallClick with the tapped view and the message.
        final class CallClickRef extends FunctionReference implements Function2 {
            CallClickRef(ChatFragment fragment) {
                super(2, fragment);
            }

            @Override
            public Object invoke(Object view, Object chatMessage) {
                return invoke((View) view, (Conversation.ChatMessage) chatMessage);
            }

            public Unit invoke(View view, Conversation.ChatMessage chatMessage) {
                if (view == null) {
                    throw new NullPointerException("p1");
                } else if (chatMessage != null) {
                    ((ChatFragment) this.receiver).onCallClick(view, chatMessage);
                    return Unit.INSTANCE;
                } else {
                    throw new NullPointerException("p2");
                }
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ChatFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onCallClick(Landroid/view/View;Lpb/Conversation$ChatMessage;)V";
            }

            @Override
            public final String getName() {
                return "onCallClick";
            }
        }
        chatMessageBuilder.onCallClick = new CallClickRef(this);
        // Forwards gift-request agree taps to onRequestGiftAgreeClick, which is empty in this
        // class.
        final class GiftAgreeRef extends FunctionReference implements Function1 {
            GiftAgreeRef(ChatFragment fragment) {
                super(1, fragment);
            }

            @Override
            public Object invoke(Object requestGift) {
                return invoke((Conversation.ChatCT_RequestGift) requestGift);
            }

            public Unit invoke(Conversation.ChatCT_RequestGift requestGift) {
                if (requestGift != null) {
                    ((ChatFragment) this.receiver).onRequestGiftAgreeClick(requestGift);
                    return Unit.INSTANCE;
                }
                throw new NullPointerException("p1");
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ChatFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onRequestGiftAgreeClick(Lpb/Conversation$ChatCT_RequestGift;)V";
            }

            @Override
            public final String getName() {
                return "onRequestGiftAgreeClick";
            }
        }
        chatMessageBuilder.onRequestGiftClick = new GiftAgreeRef(this);
        // Forwards user taps to onNameCardClick, which is also empty here.
        final class NameCardClickRef extends FunctionReference implements Function1 {
            NameCardClickRef(ChatFragment fragment) {
                super(1, fragment);
            }

            @Override
            public Object invoke(Object userInfo) {
                return invoke((User.UserInfo) userInfo);
            }

            public Unit invoke(User.UserInfo userInfo) {
                if (userInfo != null) {
                    ((ChatFragment) this.receiver).onNameCardClick(userInfo);
                    return Unit.INSTANCE;
                }
                throw new NullPointerException("p1");
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ChatFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onNameCardClick(Lpb/User$UserInfo;)V";
            }

            @Override
            public final String getName() {
                return "onNameCardClick";
            }
        }
        chatMessageBuilder.onUserClick = new NameCardClickRef(this);
        // Long presses go to showMessageMenu, but invoke returns TRUE whatever that call returns,
        // so the press is reported as consumed whenever the menu call completes.
        final class MessageLongPressRef extends FunctionReference implements Function2 {
            MessageLongPressRef(ChatFragment fragment) {
                super(2, fragment);
            }

            @Override
            public Object invoke(Object view, Object chatMessage) {
                return invoke((View) view, (Conversation.ChatMessage) chatMessage);
            }

            public Boolean invoke(View view, Conversation.ChatMessage chatMessage) {
                if (view == null) {
                    throw new NullPointerException("p1");
                } else if (chatMessage != null) {
                    ((ChatFragment) this.receiver).showMessageMenu(view, chatMessage);
                    return Boolean.TRUE;
                } else {
                    throw new NullPointerException("p2");
                }
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ChatFragment.class);
            }

            @Override
            public final String getSignature() {
                return "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z";
            }

            @Override
            public final String getName() {
                return "onMessageLongPressed";
            }
        }
        chatMessageBuilder.onViewLongClick = new MessageLongPressRef(this);
        return chatMessageBuilder;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findViewCached(int id) {
        // The map is created lazily, so a fragment that never looks up a view allocates no cache.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        // A cached hit returns without touching the view tree; a null entry counts as a miss and
        // is searched again.
        if (view != null) {
            return view;
        }
        View root = getView();
        // Before the view exists or after it is gone there is no root, so null is returned and
        // nothing is cached.
        if (root == null) {
            return null;
        }
        View found = root.findViewById(id);
        // The result is stored even when findViewById returned null, but a later lookup retries
        // because a null entry reads as a miss.
        this._$_findViewCache.put(Integer.valueOf(id), found);
        return found;
    }

    @Override
    public void onDestroyView() {
        // Clearing after super drops references to the destroyed hierarchy; a recreated view fills
        // the cache afresh.
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onNameCardClick(User.UserInfo userInfo) {
    }

    @Override
    public void onRequestGiftAgreeClick(Conversation.ChatCT_RequestGift requestGift) {
    }

    @Override
    public void openChatWithUser(Context context, User.UserInfo userInfo) {
    }

    @Override
    public boolean showMessageMenu(View view, Conversation.ChatMessage chatMessage) {
        // Delegates unchanged to the parent's menu handler and passes its answer back.
        return super.showMessageMenu(view, chatMessage);
    }
}
