/*
 * Four model constants; ordinals follow declaration order, so THREE is 0.
 */
package org.galvevex;

public enum PieceModel {
      PIECE_MODLE_THREE,
      PIECE_MODLE_TWO,
      PIECE_MODLE_FOUR,
      PIECE_MODLE_FIVE

}
