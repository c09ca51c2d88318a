package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.channels.SendChannel;

import x.h.a.b.c.o.a;

public final class PoiAdapter extends RecyclerView.Adapter {
   public kotlin.jvm.functions.Function1<? super PoiEntity, kotlin.Unit> clickListener;
   public List<PoiEntity> items = java.util.Collections.emptyList();

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (parent == null) {
         a0.t.c.i.h("parent");
         throw null;
      }
      View view = LayoutInflater.from(parent.getContext()).inflate(2131558581, null, false);
      a0.t.c.i.c(view, "view");
      return new LocationViewHolder(view);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      LocationViewHolder holder = (LocationViewHolder) viewHolder;
      if (holder == null) {
         a0.t.c.i.h("holder");
         throw null;
      }
      holder.locationDescView.setText(this.items.get(position).address);
      holder.checkIconView.setVisibility(!this.items.get(position).isChecked ? 4 : 0);
      View itemView = holder.itemView;
      if (itemView != null) {
         // clicks go through a channel so they are handled one at a time
         SendChannel<View> channel = a.l(GlobalScope.INSTANCE, Dispatchers.getMain(), -1, null, null, new ViewClickEnabler(itemView, true, this, position), 12);
         itemView.setOnClickListener(new ChannelClickListener(itemView, true, channel, itemView));
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
