package app.chat.message;

import kotlin.ResultKt;
import android.content.Context;

import app.im.ImViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pb.User;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.message.MessageListFragment$initListData$4", f = "MessageListFragment.kt", l = {}, m = "invokeSuspend")
public final class SessionLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageListFragment fragment;

    public Context context;

    public SessionLoadCoroutine(MessageListFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
    }

      @Override
      public final Object invoke(Object c, Object cVar) {
          return ((SessionLoadCoroutine) (Continuation) create(c, (Continuation) cVar)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation<Unit> create(Object __context, Continuation<?> completion) {
          SessionLoadCoroutine coroutine = new SessionLoadCoroutine(fragment, completion);
          coroutine.context = (Context) __context;
          return (Continuation) coroutine;
      }

      @Override
      public final Object invokeSuspend(Object _result) {
          ResultKt.throwOnFailure(_result);
          ImViewModel sessionRepository = fragment.getImViewModel();
          long chatId = fragment.chatId;
          User.UserInfo user = fragment.getChat().getUser();
          long peerUserId = user.getUserId();
          ImViewModel.loadMessagesDefault(sessionRepository, chatId, peerUserId, false, null, 12);
          return Unit.INSTANCE;
      }
}
