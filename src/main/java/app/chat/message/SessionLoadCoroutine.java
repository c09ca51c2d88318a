/*
 * Suspend lambda that asks the IM view model to load messages for the fragment's chat and peer
 * user. create builds a new instance for each run and stores the first argument as a Context.
 * invoke creates one and immediately runs invokeSuspend with Unit, and since invokeSuspend has no
 * suspension point, one call finishes the work.
 */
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
      public final Object invoke(Object value, Object completion) {
          return ((SessionLoadCoroutine) (Continuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
          SessionLoadCoroutine coroutine = new SessionLoadCoroutine(fragment, completion);
          coroutine.context = (Context) value;
          return (Continuation) coroutine;
      }

      @Override
      public final Object invokeSuspend(Object result) {
          // This rethrows if the resume value carries a failure, so no load is requested in that
          // case.
          ResultKt.throwOnFailure(result);
          ImViewModel imViewModel = fragment.getImViewModel();
          long chatId = fragment.chatId;
          // The fragment's chat must be set, because its user supplies the peer id passed with
          // chatId.
          User.UserInfo user = fragment.getChat().getUser();
          long peerUserId = user.getUserId();
          ImViewModel.loadMessagesDefault(imViewModel, chatId, peerUserId, false, null, 12);
          return Unit.INSTANCE;
      }
}
