package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import t.a.e1;
import t.a.r0;

import x.h.a.b.c.o.a;

public final class PoiAdapter extends RecyclerView.e_2 {
   public a0.t.b.l<? super PoiEntity, a0.o> clickListener;
   public List<PoiEntity> items = a0.p.j.c;

   @Override
   public RecyclerView.a0_2 g(ViewGroup parent, int viewType) {
      if (parent == null) {
         a0.t.c.i.h("parent");
         throw null;
      }
      View view = LayoutInflater.from(parent.getContext()).inflate(2131558581, null, false);
      a0.t.c.i.c(view, "view");
      return new LocationViewHolder(view);
   }

   @Override
   public void e(RecyclerView.a0_2 viewHolder, int position) {
      LocationViewHolder holder = (LocationViewHolder) viewHolder;
      if (holder == null) {
         a0.t.c.i.h("holder");
         throw null;
      }
      holder.locationDescView.setText(this.items.get(position).address);
      holder.checkIconView.setVisibility(!this.items.get(position).isChecked ? 4 : 0);
      View itemView = holder.a_4;
      if (itemView != null) {
         // clicks go through a channel so they are handled one at a time
         t.a.n2.v_2 channel = a.l(e1.c, r0.a(), -1, null, null, new ViewClickEnabler(itemView, true, null, this, position), 12);
         itemView.setOnClickListener(new ChannelClickListener(itemView, true, channel, itemView));
      }

   }

   @Override
   public int a() {
      return this.items.size();
   }
}
