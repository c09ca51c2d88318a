/*
 * Supplies the chat module's AppDependency: session identity read from LoginStateProvider, a
 * lazily created loading flag, and factory methods that pack arguments into Bundles for chat and
 * photo-preview fragments. The chat, gift and session callbacks return at once with no side
 * effects: Unit for the Unit-returning ones and null for the two gift calls. getSid and getUserId
 * both read the shared static LoginStateProvider.state on every call, so they reflect whatever
 * login state is current at that moment.
 */
package app.chat.gallery;

import kotlin.LazyKt;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.chat.AppDependency;
import app.gift.GiftSpec;
import app.core.LoginState;
import app.core.LoginStateProvider;
import app.error.Either;
import app.model.parcel.StringParcelable;
import app.navigation.NavigatorApi;
import app.im.SessionViewModel;
import app.im.ImViewModel;
import app.user.api.UserProfileRequest;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import pb.Conversation;

public final class ChatFeatureImpl implements AppDependency {
    /**
     * Built on the first getLoadingState call by LoadingStateFactory, which starts it at false;
     * later calls return the same LiveData.
     */
    public final Lazy loadingStateLazy = LazyKt.lazy(LoadingStateFactory.INSTANCE);

    @Override
    public Object closeChat(Context context, NavigatorApi navigatorApi, SessionViewModel sessionViewModel, ImViewModel imViewModel, Conversation.Chat chat, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchGifts(Context context, NavigatorApi navigatorApi, long userId, String source, Continuation<? super Either<? extends StringParcelable, ? extends Object>> continuation) {
        return null;
    }

    @Override
    public String getSid() {
        // With no login state, null is returned rather than an empty token.
        LoginState loginState = LoginStateProvider.state;
        if (loginState != null) {
            return loginState.token;
        }
        return null;
    }

    @Override
    public LiveData<Boolean> getLoadingState() {
        return (LiveData) this.loadingStateLazy.getValue();
    }

    @Override
    public String getSource() {
        return "";
    }

    @Override
    public Long getUserId() {
        LoginState loginState = LoginStateProvider.state;
        if (loginState != null) {
            // The user id is boxed into a Long so that the null return can signal that nobody is
            // logged in.
            return loginState.userId;
        }
        return null;
    }

    @Override
    public Object openChat(Context context, NavigatorApi navigatorApi, SessionViewModel sessionViewModel, ImViewModel imViewModel, Conversation.Chat chat, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Object sendGift(Context context, NavigatorApi navigatorApi, GiftSpec giftSpec, long userId, long chatId, int quantity, Function1<? super Integer, Unit> callback, Continuation<? super Either<? extends StringParcelable, ? extends Object>> continuation) {
        return null;
    }

    @Override
    public Object clearSession(Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public Fragment createChatFragment(Conversation.Chat chat) {
        Fragment fragment = new ChatFragment();
        // Any Bundle the new fragment already has is reused before entries are added to it.
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // The chat travels as its serialized protobuf bytes under "chat", the same key
        // CustomerServiceFragment parses back with Chat.parseFrom.
        arguments.putByteArray("chat", chat.toByteArray());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Fragment createPhotoPreview(ArrayList<String> urls, ArrayList<String> thumbnails, int index, boolean fromUserDetail, long userId) {
        Fragment fragment = new PhotoPreviewFragment();
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Both lists and the starting index are stored exactly as given; the preview fragment
        // receives them unchanged.
        arguments.putStringArrayList("urls", urls);
        arguments.putStringArrayList("thumbnails", thumbnails);
        arguments.putInt("index", index);
        arguments.putBoolean("fromUserDetail", fromUserDetail);
        arguments.putLong("userId", userId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Fragment createUserProfile(UserProfileRequest request) {
        throw new NotImplementedError();
    }
}
