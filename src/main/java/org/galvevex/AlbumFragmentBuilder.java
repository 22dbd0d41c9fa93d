package org.galvevex;

import android.os.Bundle;

/**
 * Bundles the required arguments for an album grid fragment.
 */
public final class AlbumFragmentBuilder {
  private final Bundle args = new Bundle();

  /**
   * Constructs a new builder for a {@link AlbumGridFragment} instance.
   */
  public AlbumFragmentBuilder(String albumItemsStr, String from) {
    args.putString("albumItemsStr", albumItemsStr);
    args.putString("from", from);

  }

  /**
   * Injects the arguments provided by the builder
   * on the target {@link AlbumGridFragment} instance.
   */
  public static final void inject(AlbumGridFragment target) {
    Bundle args = target.getArguments();

    // Fails fast on missing arguments rather than leaving the fields null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Only key presence is checked; a stored null value passes.
    if (!args.containsKey("from")) {
      throw new IllegalStateException("required argument from is not set");
    }

    target.from = args.getString("from");

    if (!args.containsKey("albumItemsStr")) {
      throw new IllegalStateException("required argument albumItemsStr is not set");
    }

    target.albumItemsStr = args.getString("albumItemsStr");


  }

  /**
   * Creates a new {@link AlbumGridFragment} instance.
   */
  public AlbumGridFragment build() {
    AlbumGridFragment fragment = new AlbumGridFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
