/*
 * Four shared constants, indexed 0 to 3, each map their index to a fixed tag string through
 * getTag. The one class serves as a BackgroundTarget, BackgroundRoute, BackgroundDestination and
 * NamedValue at once.
 */
package app.background.type;

public final class BackgroundType implements BackgroundTarget, BackgroundRoute, NamedValue, BackgroundDestination {
  public static final BackgroundType EDITOR;
  public static final BackgroundType SELECT;
  public static final BackgroundType REMOVE_BACKGROUND;
  public static final BackgroundType TEMPLATE_LIST;
  public final int index;
  static {
    EDITOR=new BackgroundType(0);
    SELECT=new BackgroundType(1);
    REMOVE_BACKGROUND=new BackgroundType(2);
    TEMPLATE_LIST=new BackgroundType(3);
  }

  public BackgroundType(int index){
    this.index=index;
  }
  @Override // app.background.type.NamedValue
  public final String getTag(){
    int value=index;
    if(value==0){return "SNAP_BG_TEMPLATE_EDITOR";}
    if(value==1){return "SNAP_BG_TEMPLATE_SELECT";}
    if(value==2){return "SNAP_BG_REMOVE_BACKGROUND";}
    // Any index other than 0, 1 or 2 gets this tag, including 3 and values such as 7 or -1 from
    // the public constructor.
    return "SNAP_BG_TEMPLATE_LIST";
  }
}
