/*
 * Callback that logs a new playing voice id and posts it to the fragment's playing-id LiveData.
 * Because it uses postValue it can run off the main thread, and values posted in quick succession
 * may collapse to the last one.
 */
package app.chat.message;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayingIdChangedListener extends Lambda implements Function1 {
    public final MessageListFragment fragment;

    public PlayingIdChangedListener(MessageListFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

      @Override
      public Object invoke(Object value) {
          String playingId = (String) value;
          Log.v("VOICE", "playingId change: " + playingId);
          fragment.getPlayingIdLiveData().postValue(playingId);
          return Unit.INSTANCE;
      }
}
