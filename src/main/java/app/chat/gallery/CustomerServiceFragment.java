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
    public HashMap _$_findViewCache;
    public final Lazy chat$delegate;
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
                    chat = Conversation.Chat.parseFrom(CustomerServiceFragment.this.requireArguments().getByteArray("chat"));
                } catch (InvalidProtocolBufferException e) {
                    throw new IllegalStateException(e);
                }
                Intrinsics.checkExpressionValueIsNotNull(chat, "Chat.parseFrom(requireAr\u2026s().getByteArray(\"chat\"))");
                return chat;
            }
        }
        chat$delegate = LazyKt.lazy(new ChatLoader());
        layoutId = 2131558485;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final void requestRefresh(CustomerServiceFragment fragment) {
        fragment.refresh();
    }

    public static final int currentItemCount(CustomerServiceFragment fragment) {
        MessageListCallbacks value = fragment.getMessageList();
        return value != null ? value.currentItemCount() : 0;
    }

    @Override
    public boolean handleBack() {
        com.effective.android.panel.PanelSwitchHelper controller = this.navController;
        if (controller != null && controller.hookSystemBackByPanelSwitcher()) {
            return true;
        }
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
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
        if (view != null) {
            super.onViewCreated(view, bundle);
            ViewUtilsKt.setupSystemInsets(view, true);
            View findViewById = view.findViewById(R.id.addFriend);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<View>(R.id.addFriend)");
            findViewById.setVisibility(4);
            View findViewById2 = view.findViewById(R.id.onlineState);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById<View>(R.id.onlineState)");
            findViewById2.setVisibility(8);
            View findViewById3 = view.findViewById(R.id.sendCall);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById<View>(R.id.sendCall)");
            findViewById3.setVisibility(8);
            View findViewById4 = view.findViewById(R.id.sendLocation);
            Intrinsics.checkExpressionValueIsNotNull(findViewById4, "view.findViewById<View>(R.id.sendLocation)");
            findViewById4.setVisibility(8);
            View findViewById5 = view.findViewById(R.id.sendVoice);
            Intrinsics.checkExpressionValueIsNotNull(findViewById5, "view.findViewById<View>(R.id.sendVoice)");
            findViewById5.setVisibility(8);
            View findViewById6 = view.findViewById(R.id.sendVideo);
            Intrinsics.checkExpressionValueIsNotNull(findViewById6, "view.findViewById<View>(R.id.sendVideo)");
            findViewById6.setVisibility(8);
            View findViewById7 = view.findViewById(R.id.sendPhoto);
            Intrinsics.checkExpressionValueIsNotNull(findViewById7, "view.findViewById<View>(R.id.sendPhoto)");
            PolicySettings policySettings = SettingsHolder.INSTANCE.getPolicy();
            findViewById7.setVisibility((policySettings != null ? Boolean.TRUE.equals(policySettings.getRestricted()) : false) ^ true ? 0 : 8);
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
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
