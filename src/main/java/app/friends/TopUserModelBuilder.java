package app.friends;

public interface TopUserModelBuilder {
   TopUserModelBuilder setHeaderUrl(String headerUrl);

   TopUserModelBuilder setOnClickAction(a0.t.b.a<a0.o> onClick);

   TopUserModelBuilder setPhone(String phone);

   TopUserModelBuilder setSpans(Number... spans);
}
