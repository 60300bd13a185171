package app.listener;

/** What PipLayoutListener puts into picture-in-picture (app.pip.PipActivityHolder). */
public interface PipHost {
}
