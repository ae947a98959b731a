/*
 * Wraps the view tree of the activity_pbook_player layout, giving typed access to an
 * ExoControlPlayer view and a nested title-bar binding. inflate builds the tree and passes it to
 * bind, which finds both children or throws naming the first missing ID.
 */
package com.mitario.wsplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvoro.base.player.ExoControlPlayer;
import com.mitario.wsplanet.R;

public final class ActivityPbookPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExoControlPlayer exoPlayer;

  @NonNull
  public final LayoutTitleBarBinding toolBar;

  private ActivityPbookPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExoControlPlayer exoPlayer, @NonNull LayoutTitleBarBinding toolBar) {
    this.rootView = rootView;
    this.exoPlayer = exoPlayer;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPbookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPbookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root. Attaching happens
    // below if requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pbook_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPbookPlayerBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the exception can name it after a break.
    int id;
    missingId: {
      id = R.id.exoPlayer;
      ExoControlPlayer exoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Found as a plain View and wrapped next by LayoutTitleBarBinding, the same nested binding
      // used for the login layout.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Reached only once the toolbar view is known to exist, so its absence is reported here by
      // its ID.
      LayoutTitleBarBinding binding_toolBar = LayoutTitleBarBinding.bind(toolBar);

      return new ActivityPbookPlayerBinding((ConstraintLayout) rootView, exoPlayer,
          binding_toolBar);
    }
    // For example, with exoPlayer missing, the break occurs before toolBar is searched, and the
    // message names the exoPlayer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
