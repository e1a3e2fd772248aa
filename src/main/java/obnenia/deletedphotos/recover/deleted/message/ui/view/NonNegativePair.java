/*
 * Immutable pair of longs whose constructor rejects negative values through
 * Validation.Args.checkArgument.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

/**
 * A pair of non-negative longs.
 */
public final class NonNegativePair {
  public static final NonNegativePair ZERO = new NonNegativePair(0L, 0L);
  public static final NonNegativePair EMPTY;
  public final long first;
  public final long second;

  static {
    Validation.Args.checkArgument(Long.MAX_VALUE >= 0L);
    Validation.Args.checkArgument(Long.MAX_VALUE >= 0L);
    Validation.Args.checkArgument(Long.MAX_VALUE >= 0L);
    Validation.Args.checkArgument(0L >= 0L);
    Validation.Args.checkArgument(0L >= 0L);
    Validation.Args.checkArgument(Long.MAX_VALUE >= 0L);
    // EMPTY is the same instance as ZERO, so EMPTY == ZERO holds.
    EMPTY = ZERO;
  }

  public NonNegativePair(long first, long second) {
    Validation.Args.checkArgument(first >= 0L);
    Validation.Args.checkArgument(second >= 0L);
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) {
      return true;
    }
    if (o != null && NonNegativePair.class == o.getClass()) {
      NonNegativePair other = (NonNegativePair) o;
      return first == other.first && second == other.second;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each long is cut to its low 32 bits before mixing, so pairs that differ only in the high
    // bits collide: (1L<<32, 0) hashes to 0, the same as (0, 0).
    return (int) first * 31 + (int) second;
  }
}
