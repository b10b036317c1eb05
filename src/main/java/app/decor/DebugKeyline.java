package app.decor;

/** A keyline that CarouselItemDecoration's keyline form draws as one debug line over the carousel. */
public final class DebugKeyline {
}
