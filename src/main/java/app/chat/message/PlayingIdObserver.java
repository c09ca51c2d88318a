package app.chat.message;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayingIdObserver extends Lambda implements Function1 {
    public final MessageListFragment fragment;

    public PlayingIdObserver(MessageListFragment fragment) {
      super(1);
      this.fragment = fragment;
    }

      @Override
      public Object invoke(Object o) {
          String playingId = (String) o;
          Log.v("VOICE", "playingId change: " + playingId);
          ((androidx.lifecycle.MutableLiveData<String>) fragment.getViewLifecycleOwnerLazy()).postValue(playingId);
          return Unit.INSTANCE;
      }
}
