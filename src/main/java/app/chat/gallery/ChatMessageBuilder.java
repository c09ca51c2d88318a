/*
 * Turns an image chat message into an ImageMessageItem and adds it to an Epoxy controller.
 * addImageModel copies the sender flag, avatar, read state, thumbnail URL and size onto the item,
 * calling beginUpdate before each field write. It then attaches three click handlers that read the
 * builder's callback fields when the click happens, not when the model is built. Replacing
 * onImageClick, onViewLongClick or onAvatarClick on the builder therefore also affects items that
 * were added earlier.
 */
package app.chat.gallery;

import android.content.Context;
import android.view.View;

import app.chat.action.ChatMessageBinder;
import app.chat.message.model.ImageMessageItem;

import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;
import pb.User;

public final class ChatMessageBuilder extends ChatMessageBinder {
    @Override
    public void addImageModel(EpoxyController controller, Conversation.ChatMessage chatMessage) {
        // A null controller throws NullPointerException before any model is created.
        if (controller == null) {
            throw new NullPointerException("$this$buildImageModel");
        }
        boolean isMe = chatMessage.getIsMe();
        ImageMessageItem imageMessageItem = new ImageMessageItem();
        imageMessageItem.setMessageId(chatMessage.getMessageId());
        // beginUpdate is called before every field write on the item, not once for the whole
        // batch.
        imageMessageItem.beginUpdate();
        imageMessageItem.isMe = isMe;
        User.UserInfo user = chatMessage.getUser();
        Intrinsics.checkExpressionValueIsNotNull(user, "message.user");
        String avatarUrl = user.getAvatarUrl();
        imageMessageItem.beginUpdate();
        imageMessageItem.avatarUrl = avatarUrl;
        // For an incoming message the read state is the readStatusProvider's answer, or false when
        // there is no provider or it returns null. For your own message it is true only when
        // isLatest is set, so an own message that is not the latest shows as unread.
        boolean isRead = true;
        if (!isMe) {
            Function0<Boolean> provider = this.readStatusProvider;
            if (provider == null) {
                isRead = false;
            } else {
                Boolean bool = provider.invoke();
                if (bool != null) {
                    isRead = bool.booleanValue();
                } else {
                    isRead = false;
                }
            }
        } else if (!this.isLatest) {
            isRead = false;
        }
        imageMessageItem.beginUpdate();
        imageMessageItem.isRead = isRead;
        Conversation.ChatMessageContent content = chatMessage.getContent();
        Intrinsics.checkExpressionValueIsNotNull(content, "message.content");
        Conversation.ChatCT_Image image = content.getImage();
        Intrinsics.checkExpressionValueIsNotNull(image, "message.content.image");
        String thumbnailUrl = image.getThumbnailUrl();
        imageMessageItem.beginUpdate();
        imageMessageItem.thumbnailUrl = thumbnailUrl;
        // The protobuf height and width are narrowed to int with a plain cast.
        int height = (int) image.getHeight();
        imageMessageItem.beginUpdate();
        imageMessageItem.height = height;
        int width = (int) image.getWidth();
        imageMessageItem.beginUpdate();
        imageMessageItem.width = width;
        final class ImageClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            ImageClickHandler(Conversation.ChatMessage message, boolean isMe) {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                // The listener is read at tap time, so a null onImageClick makes the tap a no-op;
                // the context passed on comes from the tapped view.
                Function2<Context, Conversation.ChatMessage, Unit> listener = ChatMessageBuilder.this.onImageClick;
                if (listener != null) {
                    Intrinsics.checkExpressionValueIsNotNull(view, "it");
                    Context context = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
                    listener.invoke(context, chatMessage);
                }
                return Unit.INSTANCE;
            }
        }
        ImageClickHandler imageClickHandler = new ImageClickHandler(chatMessage, isMe);
        imageMessageItem.beginUpdate();
        imageMessageItem.onContentClick = imageClickHandler;
        final class ContentLongPressHandler extends Lambda<Boolean> implements Function1<View, Boolean> {
            ContentLongPressHandler(Conversation.ChatMessage message, boolean isMe) {
                super(1);
            }

            @Override
            public Boolean invoke(View view) {
                // Returns whatever the long-click listener answers, or null when none is set.
                Function2<View, Conversation.ChatMessage, Boolean> listener = ChatMessageBuilder.this.onViewLongClick;
                if (listener != null) {
                    Intrinsics.checkExpressionValueIsNotNull(view, "it");
                    return listener.invoke(view, chatMessage);
                }
                return null;
            }
        }
        ContentLongPressHandler contentLongPressHandler = new ContentLongPressHandler(chatMessage, isMe);
        imageMessageItem.beginUpdate();
        imageMessageItem.onViewLongClick = contentLongPressHandler;
        final class AvatarClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
            AvatarClickHandler(Conversation.ChatMessage message, boolean isMe) {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                ChatMessageBinder binder = ChatMessageBuilder.this;
                Function2<Context, User.UserInfo, Unit> listener = binder.onAvatarClick;
                if (listener != null) {
                    // Unlike the image handler, this one takes its context from the binder rather
                    // than from the clicked view.
                    Context context = binder.getContext();
                    User.UserInfo sender = chatMessage.getUser();
                    Intrinsics.checkExpressionValueIsNotNull(sender, "message.user");
                    listener.invoke(context, sender);
                }
                return Unit.INSTANCE;
            }
        }
        AvatarClickHandler avatarClickHandler = new AvatarClickHandler(chatMessage, isMe);
        imageMessageItem.beginUpdate();
        imageMessageItem.onAvatarClick = avatarClickHandler;
        // addTo runs last, after every field and handler has been set.
        imageMessageItem.addTo(controller);
    }
}
