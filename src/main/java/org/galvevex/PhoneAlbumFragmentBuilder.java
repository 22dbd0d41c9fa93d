package org.galvevex;

import android.os.Bundle;

/**
 * Bundles the required arguments for a phone album fragment.
 */
public final class PhoneAlbumFragmentBuilder {
  private final Bundle args = new Bundle();

  /**
   * Constructs a new builder for a {@link PhoneAlbumFragment} instance.
   */
  public PhoneAlbumFragmentBuilder(String from, String phoneAlbumItemStr) {

    args.putString("from", from);

    args.putString("phoneAlbumItemStr", phoneAlbumItemStr);


  }

  /**
   * Injects the arguments provided by the builder
   * on the target {@link PhoneAlbumFragment} instance.
   */
  public static final void inject(PhoneAlbumFragment target) {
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

    if (!args.containsKey("phoneAlbumItemStr")) {
      throw new IllegalStateException("required argument phoneAlbumItemStr is not set");
    }

    target.phoneAlbumItemStr = args.getString("phoneAlbumItemStr");


  }

  /**
   * Creates a new {@link PhoneAlbumFragment} instance.
   */
  public PhoneAlbumFragment build() {
    PhoneAlbumFragment fragment = new PhoneAlbumFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
