/*
 * Full-screen dialog fragment that lists the phone numbers stored in the device's contacts.
 * onViewCreated sets up the toolbar back button and builds the Epoxy controller with a row action.
 * That action returns the chosen number to the previous screen. It then queries the contacts once,
 * hands the list to the controller, and shows an empty-state text when nothing is found. Views are
 * looked up through a cache, and onDestroyView clears that cache so views from a destroyed
 * hierarchy are not reused.
 */
package app.location.check;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.ids.ViewIds;
import app.navigation.BaseDialogFragment;
import app.navigation.NavigatorApi;

import cn.obderel.gps.feature.location.check.ContactController;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ContactListFragment extends BaseDialogFragment {
   /**
    * Maps view ids to views found under the current root view; the map is created on the first
    * lookup.
    */
   public HashMap viewCache;
   /**
    * Set in onViewCreated; reads in that method throw UninitializedPropertyAccessException if it
    * is still null.
    */
   public ContactController contactController;

   @Override
   public int getLayoutResId() {
      return cn.obderel.gps.R.layout.dialog_contact_list;
   }

   @Override
   public int getThemeResId() {
      return cn.obderel.gps.R.style.ThemeOverlay_MaterialComponents_Dialog;
   }

   @Override
   public void onViewCreated(View view, Bundle savedState) {
      if (view == null) {
         throw new NullPointerException("view");
      }
      super.onViewCreated(view, savedState);
      ((MaterialToolbar) this.findCachedViewById(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            NavigatorApi navigator = ContactListFragment.this.getNavigator();
            if (navigator != null) {
               navigator.popTopFragment();
            }

         }
      });
      // The row action given to the controller. It receives a PhoneContact, pops this fragment,
      // and passes the contact's phone number back as the result. It returns Unit, as Function1
      // requires.
      final class LocationClickAction extends Lambda implements Function1 {
         @Override
         public Object invoke(Object item) {
            PhoneContact contact = (PhoneContact) item;
            if (contact == null) {
               throw new NullPointerException("$receiver");
            }
            NavigatorApi navigator = ContactListFragment.this.getNavigator();
            if (navigator != null) {
               navigator.popTopFragmentWithResult(contact.phoneNumber);
            }

            return Unit.INSTANCE;
         }

         public LocationClickAction() {
            super(1);
         }
      }

      ContactController controller = new ContactController();
      controller.setAddLocationClick(new LocationClickAction());
      this.contactController = controller;
      EpoxyRecyclerView recycler = (EpoxyRecyclerView) this.findCachedViewById(ViewIds.phoneEpoxyRecycler);
      ContactController currentController = this.contactController;
      // It was assigned just above, so this check only throws if that order changes.
      if (currentController == null) {
         throw new UninitializedPropertyAccessException("lateinit property controller has not been initialized");
      }

      recycler.setController(currentController);
      // With no context, no resolver or no cursor, the list falls back to empty, which shows the
      // empty view.
      Context context = this.getContext();
      List contacts;
      if (context != null) {
         Intrinsics.checkNotNullExpressionValue(context, "context ?: return emptyList()");
         ArrayList<PhoneContact> found = new ArrayList<>();
         contacts = found;
         ContentResolver resolver = context.getContentResolver();
         if (resolver != null) {
            // No selection is given, so every phone row is returned, and a contact with two
            // numbers appears twice in the list.
            Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"display_name", "sort_key", "contact_id", "data1"}, null, null, null);
            if (cursor != null) {
               while (cursor.moveToNext()) {
                  // Reads the display name and the phone number column, data1. The not-null check
                  // throws if either one is null for any row.
                  String name = cursor.getString(cursor.getColumnIndex("display_name"));
                  Intrinsics.checkNotNullExpressionValue(name, "cursor.getString(\n      \u2026e.DISPLAY_NAME)\n        )");
                  String number = cursor.getString(cursor.getColumnIndex("data1"));
                  Intrinsics.checkNotNullExpressionValue(number, "cursor.getString(\n      \u2026s.Phone.NUMBER)\n        )");
                  found.add(new PhoneContact(number, name));
               }

               // The cursor is closed after every row has been copied into the list.
               cursor.close();
            } else {
               contacts = java.util.Collections.emptyList();
            }
         } else {
            contacts = java.util.Collections.emptyList();
         }
      } else {
         contacts = java.util.Collections.emptyList();
      }

      View emptyView = (TextView) this.findCachedViewById(ViewIds.emptyView);
      Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
      // The empty-state text shows only when no rows were read; otherwise it is removed from the
      // layout.
      emptyView.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
      TypedEpoxyController typedController = this.contactController;
      if (typedController == null) {
         throw new UninitializedPropertyAccessException("lateinit property controller has not been initialized");
      }

      // setData makes the controller rebuild its models from this list.
      typedController.setData(contacts);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops the cached views, since they belong to the view hierarchy that was just destroyed.
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void setupWindow(Window window) {
      // Setting width and height to MATCH_PARENT makes the dialog window fill the screen and not
      // wrap its content.
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = WindowManager.LayoutParams.MATCH_PARENT;
      params.height = WindowManager.LayoutParams.MATCH_PARENT;
      window.setAttributes(params);
   }

   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap<>();
      }

      View cached = (View) this.viewCache.get(id);
      if (cached == null) {
         // Before the view exists or after it is gone there is no root, so the method returns null
         // and caches nothing.
         View root = this.getView();
         if (root == null) {
            return null;
         }

         cached = root.findViewById(id);
         // If the id is not found, null is cached. The next call treats that null as a miss and
         // searches again.
         this.viewCache.put(id, cached);
      }

      return cached;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }
}
