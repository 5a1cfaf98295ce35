/*
 * Gives each name its own int constant, numbered one apart from 0 in alphabetical order of the
 * names, so no two values are equal.
 */
package hu.peltafen.onkormanyzatom;

public class BR {
  /**
   * _all takes 0, ahead of every named entry, since the underscore sorts before lowercase letters
   * in ASCII and so keeps the alphabetical numbering unbroken.
   */
  public static final int _all = 0;

  public static final int acceptText = 1;

  public static final int adapter = 2;

  public static final int addressListener = 3;

  public static final int article = 4;

  public static final int card = 5;

  public static final int category = 6;

  public static final int categoryImage = 7;

  /**
   * Names compare case-sensitively letter by letter, so cityCard (8) follows categoryImage (7)
   * because "ci" sorts after "ca".
   */
  public static final int cityCard = 8;

  public static final int enabled = 9;

  public static final int event = 10;

  public static final int humidity = 11;

  public static final int image = 12;

  public static final int imagesAdapter = 13;

  public static final int information = 14;

  public static final int itemDecoration = 15;

  public static final int itemSpace = 16;

  public static final int menuAdapter = 17;

  public static final int menuItemDecoration = 18;

  public static final int module = 19;

  public static final int notification = 20;

  public static final int pinnedModulesAdapter = 21;

  public static final int pinnedModulesSpace = 22;

  public static final int placeholder = 23;

  public static final int problem = 24;

  public static final int problemCategory = 25;

  public static final int progress = 26;

  public static final int progressVisible = 27;

  public static final int publication = 28;

  public static final int question = 29;

  public static final int questionnaire = 30;

  public static final int realFeel = 31;

  public static final int selected = 32;

  public static final int snippet = 33;

  public static final int status = 34;

  public static final int title = 35;

  public static final int topLeftModule = 36;

  public static final int topRightModule = 37;

  public static final int url = 38;

  public static final int user = 39;

  public static final int viewModel = 40;

  public static final int weather = 41;

  /**
   * windSpeed holds 42, the highest value, so the 43 constants cover 0 to 42 with no gaps or
   * repeats.
   */
  public static final int windSpeed = 42;
}
