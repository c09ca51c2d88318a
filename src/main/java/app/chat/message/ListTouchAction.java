/*
 * Action run when the message list is touched. It logs the touch and forwards it to the parent
 * fragment when that parent implements ListTouchListener.
 */
package app.chat.message;

import android.util.Log;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListTouchAction extends Lambda implements Function0 {

    public final MessageListFragment fragment;

    public ListTouchAction(MessageListFragment fragment) {
      super(0);
      this.fragment = fragment;
    }

      @Override
      public Object invoke() {
          Log.d("SCROLL", "on list touch");
          Fragment parent = this.fragment.getParentFragment();
          // A missing parent, or one of any other type, turns the call into a no-op.
          ListTouchListener listener = (ListTouchListener) (!(parent instanceof ListTouchListener) ? null : parent);
          if (listener != null) {
              listener.onListTouch();
          }
          return Unit.INSTANCE;
      }
}
