package app.document;

import android.os.Parcelable;

/**
 * Base type for the step a strip-and-save run is at, which ImageSelectionState holds as its owner:
 * ReadyAction, IndexAction, CancelAction or ImageSummaryAction. Each pairs with its own
 * ActionParcelCreator code.
 */
public abstract class ImageSummaryOwner implements Parcelable {
}
