/*
 * Serves the category strips of two different tabs with one class. The constructor stores either a
 * news callback or a prediction callback, and onCategoryClick dispatches on its type. In both
 * cases the clicked position is looked up in the adapter's categories, and the English display
 * name is passed to the loader.
 */
package listener;

import app.adapters.CategoryAdapter;
import app.dashboard.NewsCategoryCallback;
import app.dashboard.PredictionCategoryCallback;
import app.dashboard.PredictionFragment;

/**
 * The category strip of the News and Prediction tabs: a tapped category loads its list.
 */
public final class CategoryItemListener implements CategoryAdapter.CategoryItemListener {
    /**
     * The field is typed Object so it can hold either callback. Only the two constructors set it,
     * so the else branch below assumes a prediction callback.
     */
    public final Object target;

    public CategoryItemListener(NewsCategoryCallback newsCategoryCallback) {
        this.target = newsCategoryCallback;
    }

    public CategoryItemListener(PredictionCategoryCallback predictionCategoryCallback) {
        this.target = predictionCategoryCallback;
    }

    @Override
    public void onCategoryClick(int position) {
        if (target instanceof NewsCategoryCallback) {
            NewsCategoryCallback callback = (NewsCategoryCallback) target;
            // The position must lie within the adapter's category list, and the English name is
            // passed whatever the app language is.
            callback.fragment.loadNews(((CategoryAdapter) callback.fragment.categoryList.getAdapter())
                    .categories.get(position).getCatDisplayNameEn());
        } else {
            PredictionCategoryCallback callback = (PredictionCategoryCallback) target;
            // Predictions load through a static method that takes the fragment, while news loads
            // through an instance method.
            PredictionFragment.loadPredictions(callback.fragment, ((CategoryAdapter) callback.fragment.categoryList.getAdapter())
                    .categories.get(position).getCatDisplayNameEn());
        }
    }
}
