/*
 * RecyclerView adapter that shows PoiEntity rows, each with an address and a check icon, and sends
 * row taps through a coroutine actor. getItemCount and onBindViewHolder both read the current
 * items list. A caller that replaces the list must also notify the adapter, or the rows fall out
 * of step with the data. It starts as an empty list, so the adapter shows zero rows until items is
 * set.
 */
package app.location;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ActorKt;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.obderel.gps.R;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.SendChannel;

public final class PoiAdapter extends RecyclerView.Adapter {
   public kotlin.jvm.functions.Function1<? super PoiEntity, kotlin.Unit> clickListener;
   public List<PoiEntity> items = java.util.Collections.emptyList();

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a null parent, the layout params on the item's XML root are not resolved against the
      // RecyclerView.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_poi_item, null, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new LocationViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      LocationViewHolder holder = (LocationViewHolder) viewHolder;
      if (holder == null) {
         throw new NullPointerException("holder");
      }
      holder.locationDescView.setText(this.items.get(position).address);
      // INVISIBLE keeps the icon's space in the layout, so checked and unchecked rows line up the
      // same.
      holder.checkIconView.setVisibility(!this.items.get(position).isChecked ? View.INVISIBLE : View.VISIBLE);
      View itemView = holder.itemView;
      if (itemView != null) {
         // clicks go through a channel so they are handled one at a time
         SendChannel<View> channel = ActorKt.actor(GlobalScope.INSTANCE, Dispatchers.getMain(), Channel.CONFLATED, CoroutineStart.DEFAULT, null, new PoiClickCoroutine(itemView, true, this, position));
         // Each bind puts a fresh listener on the row with the position baked in, so a recycled
         // holder reports its new position. Passing true makes the row unclickable after its first
         // tap until it is bound again.
         itemView.setOnClickListener(new ChannelClickListener(itemView, true, channel, itemView));
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
