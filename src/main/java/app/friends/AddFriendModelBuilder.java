package app.friends;

public interface AddFriendModelBuilder {
   AddFriendModelBuilder setOnClickAction(a0.t.b.a<a0.o> onClick);

   AddFriendModelBuilder setTitle(CharSequence title);
}
