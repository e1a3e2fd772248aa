/*
 * Immutable value holding three ints, with equality and hashing based on all three fields.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

public final class IntTriple {

  public final int first;
  public final int second;
  public final int third;

  public IntTriple(int first, int second, int third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof IntTriple)) {
      return false;
    }
    IntTriple other = (IntTriple) obj;
    return first == other.first && second == other.second && third == other.third;
  }

  @Override
  public int hashCode() {
    // For example (1, 2, 3) hashes to 17*31+1 = 528, then 528*31+2 = 16370, then 16370*31+3 =
    // 507473; overflow wraps silently.
    int result = 17;
    result = 31 * result + first;
    result = 31 * result + second;
    result = 31 * result + third;
    return result;
  }
}
