// Stand-in for material's TabLayoutMediator pager-adapter observer under its minified name (the real one is
// private): only what the app calls. A change in the pager's adapter rebuilds the tabs through the mediator.
package l6;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayoutMediator;

public final class m_2 extends RecyclerView.AdapterDataObserver {
    private final TabLayoutMediator mediator;

    public m_2(TabLayoutMediator mediator) {
        this.mediator = mediator;
    }

    /** Rebuilds the tabs from the adapter (the mediator fills them when it attaches). */
    @Override
    public void onChanged() {
        mediator.detach();
        mediator.attach();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
