/*
 * Abstract SvgElement subclass that adds four raw ArrayList fields, none of which are set here.
 */
package unnamed;

import java.util.ArrayList;

public abstract class MultiListBase extends SvgElement {
    public ArrayList firstList;
    public ArrayList secondList;
    public ArrayList thirdList;
    public ArrayList fourthList;
}
