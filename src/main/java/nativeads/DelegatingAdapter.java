package nativeads;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards adapter calls to the wrapped adapter so that subclasses only override what they change.
 */
public class DelegatingAdapter extends RecyclerView.d_2 {

    public final RecyclerView.d_2<RecyclerView.z_2> wrappedAdapter;

    public DelegatingAdapter(RecyclerView.d_2<RecyclerView.z_2> adapter) {
        this.wrappedAdapter = adapter;
        // A change in the wrapped data reports this adapter as changed too, so derived counts are
        // recomputed.
        wrappedAdapter.m(new RecyclerView.f_2() {
            @Override
            public final void a() {
                DelegatingAdapter.this.d();
            }
        });
    }

    @Override
    public long b(int position) {
        return this.wrappedAdapter.b(position);
    }

    @Override
    public void e(RecyclerView recyclerView) {
        this.wrappedAdapter.e(recyclerView);
    }

    @Override
    public void h(RecyclerView recyclerView) {
        this.wrappedAdapter.h(recyclerView);
    }

    @Override
    public boolean i(RecyclerView.z_2 holder) {
        return this.wrappedAdapter.i(holder);
    }

    @Override
    public void j(RecyclerView.z_2 holder) {
        this.wrappedAdapter.j(holder);
    }

    @Override
    public void k(RecyclerView.z_2 holder) {
        this.wrappedAdapter.k(holder);
    }

    @Override
    public void l(RecyclerView.z_2 holder) {
        this.wrappedAdapter.l(holder);
    }

    @Override
    public void m(RecyclerView.f_2 observer) {
        this.wrappedAdapter.m(observer);
    }

    @Override
    public void n(RecyclerView.t_2 observer) {
        this.wrappedAdapter.n(observer);
    }

}
