/*
 * A conversation screen that decodes its chat from protobuf bytes in its arguments and, once its
 * view exists, hides the friend, presence, call, location, voice and video controls. The chat is
 * parsed lazily on first access to chatLazy, after the arguments are attached. A back press is
 * first offered to the panel switcher; if the switcher does not consume it, the hosting activity
 * is finished. bottomDistance feeds InputAreaHeightCalculator, and the view cache lets that
 * calculator find children by id.
 */
package app.chat.gallery;

import kotlin.LazyKt;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.obderel.gps.R;
import app.chat.conversation.ConversationFragment;
import app.chat.message.MessageListCallbacks;
import lib.settings.PolicySettings;
import lib.settings.SettingsHolder;

import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.Conversation;

import app.util.ViewUtilsKt;

public final class CustomerServiceFragment extends ConversationFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Id-to-View cache for findViewCached, emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Holds the parsed chat; parsing waits until first access because requireArguments throws
     * while no arguments are set.
     */
    public final Lazy chatLazy;
    public final int layoutId;

    public CustomerServiceFragment() {
        // Parses the chat passed in the fragment arguments
        final class ChatLoader extends Lambda<Conversation.Chat> implements Function0<Conversation.Chat> {
            ChatLoader() {
                super(0);
            }

            @Override
            public Conversation.Chat invoke() {
                Conversation.Chat chat;
                try {
                    // A missing "chat" entry or malformed bytes end in an exception;
                    // InvalidProtocolBufferException is rethrown as IllegalStateException, so
                    // callers see an unchecked error.
                    chat = Conversation.Chat.parseFrom(CustomerServiceFragment.this.requireArguments().getByteArray("chat"));
                } catch (InvalidProtocolBufferException e) {
                    throw new IllegalStateException(e);
                }
                Intrinsics.checkExpressionValueIsNotNull(chat, "Chat.parseFrom(requireAr\u2026s().getByteArray(\"chat\"))");
                return chat;
            }
        }
        chatLazy = LazyKt.lazy(new ChatLoader());
        layoutId = R.layout.fragment_customer_service;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final void requestRefresh(CustomerServiceFragment fragment) {
        fragment.refresh();
    }

    public static final int bottomDistance(CustomerServiceFragment fragment) {
        MessageListCallbacks messageList = fragment.getMessageList();
        // Before a message list exists, the distance counts as 0.
        return messageList != null ? messageList.getBottomDistance() : 0;
    }

    @Override
    public boolean handleBack() {
        com.effective.android.panel.PanelSwitchHelper helper = this.panelSwitchHelper;
        // If the panel switcher consumes the back press, nothing else happens.
        if (helper != null && helper.hookSystemBackByPanelSwitcher()) {
            return true;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
        // Every path returns true, so back is reported as handled even when no activity is
        // attached to finish.
        return true;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view throws NullPointerException naming view before the superclass sees it.
        if (view != null) {
            super.onViewCreated(view, bundle);
            ViewUtilsKt.setupSystemInsets(view, true);
            View addFriend = view.findViewById(R.id.addFriend);
            Intrinsics.checkExpressionValueIsNotNull(addFriend, "view.findViewById<View>(R.id.addFriend)");
            // addFriend is made INVISIBLE rather than GONE, so it keeps its space in the layout
            // while the other controls collapse.
            addFriend.setVisibility(View.INVISIBLE);
            View onlineState = view.findViewById(R.id.onlineState);
            Intrinsics.checkExpressionValueIsNotNull(onlineState, "view.findViewById<View>(R.id.onlineState)");
            onlineState.setVisibility(View.GONE);
            View sendCall = view.findViewById(R.id.sendCall);
            Intrinsics.checkExpressionValueIsNotNull(sendCall, "view.findViewById<View>(R.id.sendCall)");
            sendCall.setVisibility(View.GONE);
            View sendLocation = view.findViewById(R.id.sendLocation);
            Intrinsics.checkExpressionValueIsNotNull(sendLocation, "view.findViewById<View>(R.id.sendLocation)");
            sendLocation.setVisibility(View.GONE);
            View sendVoice = view.findViewById(R.id.sendVoice);
            Intrinsics.checkExpressionValueIsNotNull(sendVoice, "view.findViewById<View>(R.id.sendVoice)");
            sendVoice.setVisibility(View.GONE);
            View sendVideo = view.findViewById(R.id.sendVideo);
            Intrinsics.checkExpressionValueIsNotNull(sendVideo, "view.findViewById<View>(R.id.sendVideo)");
            sendVideo.setVisibility(View.GONE);
            View sendPhoto = view.findViewById(R.id.sendPhoto);
            Intrinsics.checkExpressionValueIsNotNull(sendPhoto, "view.findViewById<View>(R.id.sendPhoto)");
            PolicySettings policySettings = SettingsHolder.INSTANCE.getPolicy();
            // The photo button shows unless the policy's restricted flag is exactly TRUE; a
            // missing policy or a null flag leaves it visible. Example: restricted TRUE gives true
            // ^ true = false, so the button is GONE.
            sendPhoto.setVisibility((policySettings != null ? Boolean.TRUE.equals(policySettings.getRestricted()) : false) ^ true ? View.VISIBLE : View.GONE);
            return;
        }
        throw new NullPointerException("view");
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
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View root = getView();
        if (root == null) {
            return null;
        }
        // Same lookup as in ChatFragment: a null cache entry is a miss, and with no root view null
        // is returned without caching.
        View found = root.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), found);
        return found;
    }
}
