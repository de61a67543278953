package unnamed;

/** The alignment part of an SVG preserveAspectRatio value (PreserveAspectRatioMap maps the attribute text to it). */
public enum AspectAlignment {
    none,
    xMinYMin,
    xMidYMin,
    xMaxYMin,
    xMinYMid,
    xMidYMid,
    xMaxYMid,
    xMinYMax,
    xMidYMax,
    xMaxYMax
}
