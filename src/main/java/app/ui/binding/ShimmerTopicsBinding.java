/*
 * Binds a layout of six LinearLayout containers and sixty included shimmer_topic_item layouts,
 * nested as five groups of twelve inside the containers at binding slots 1 to 5. The static block
 * describes those includes, and the constructor has mapBindings walk the view tree into a 66-slot
 * array, then takes each container and child binding out by its index. This binding evaluates no
 * expressions of its own: executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * read or clear mDirtyFlags and then pass the same call to every child. The constructor ends with
 * invalidateAll, so a new instance reports pending work until its first executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.edplus.times.tables.R;

public class ShimmerTopicsBinding extends BaseEmptyBinding {
    /**
     * Tells mapBindings which slots under each parent slot are included layouts, so those slots
     * come back as child binding objects rather than plain views. It is built once in the static
     * block and shared by every instance; without it, slots 6 to 65 would not hold the child
     * bindings that the constructor casts to PlaceholderBinding2.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Stays null because no view here is found by a plain resource id; every captured view comes
     * from binding tags or from the include table.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Dirty bits for this binding alone. The field starts at -1, every bit set, so the object
     * counts as pending even before the constructor's invalidateAll sets it to 1, and
     * executeBindings resets it to 0. After construction it is read and written only inside
     * synchronized (this); a plain long write is not guaranteed atomic in Java, so the lock also
     * keeps a reader from seeing half of a value.
     */
    public long mDirtyFlags = -1;
    /**
     * Six containers taken from binding slots 0 to 5. Slots 1 to 5 (containerTwo through
     * containerSix) are the parents of the included items, while containerOne at slot 0 has no
     * includes registered in the static block.
     */
    public final LinearLayout containerFive;
    public final LinearLayout containerFour;
    public final LinearLayout containerOne;
    public final LinearLayout containerSix;
    public final LinearLayout containerThree;
    public final LinearLayout containerTwo;
    /**
     * Sixty child bindings in slots 6 to 65, one per included shimmer_topic_item. The number in
     * each name equals its slot, so shimmerItem40 is read from bindings[40]. The fields are
     * declared in alphabetical order, which has no effect; every method below walks them from 6 up
     * to 65.
     */
    public final PlaceholderBinding2 shimmerItem10;
    public final PlaceholderBinding2 shimmerItem11;
    public final PlaceholderBinding2 shimmerItem12;
    public final PlaceholderBinding2 shimmerItem13;
    public final PlaceholderBinding2 shimmerItem14;
    public final PlaceholderBinding2 shimmerItem15;
    public final PlaceholderBinding2 shimmerItem16;
    public final PlaceholderBinding2 shimmerItem17;
    public final PlaceholderBinding2 shimmerItem18;
    public final PlaceholderBinding2 shimmerItem19;
    public final PlaceholderBinding2 shimmerItem20;
    public final PlaceholderBinding2 shimmerItem21;
    public final PlaceholderBinding2 shimmerItem22;
    public final PlaceholderBinding2 shimmerItem23;
    public final PlaceholderBinding2 shimmerItem24;
    public final PlaceholderBinding2 shimmerItem25;
    public final PlaceholderBinding2 shimmerItem26;
    public final PlaceholderBinding2 shimmerItem27;
    public final PlaceholderBinding2 shimmerItem28;
    public final PlaceholderBinding2 shimmerItem29;
    public final PlaceholderBinding2 shimmerItem30;
    public final PlaceholderBinding2 shimmerItem31;
    public final PlaceholderBinding2 shimmerItem32;
    public final PlaceholderBinding2 shimmerItem33;
    public final PlaceholderBinding2 shimmerItem34;
    public final PlaceholderBinding2 shimmerItem35;
    public final PlaceholderBinding2 shimmerItem36;
    public final PlaceholderBinding2 shimmerItem37;
    public final PlaceholderBinding2 shimmerItem38;
    public final PlaceholderBinding2 shimmerItem39;
    public final PlaceholderBinding2 shimmerItem40;
    public final PlaceholderBinding2 shimmerItem41;
    public final PlaceholderBinding2 shimmerItem42;
    public final PlaceholderBinding2 shimmerItem43;
    public final PlaceholderBinding2 shimmerItem44;
    public final PlaceholderBinding2 shimmerItem45;
    public final PlaceholderBinding2 shimmerItem46;
    public final PlaceholderBinding2 shimmerItem47;
    public final PlaceholderBinding2 shimmerItem48;
    public final PlaceholderBinding2 shimmerItem49;
    public final PlaceholderBinding2 shimmerItem50;
    public final PlaceholderBinding2 shimmerItem51;
    public final PlaceholderBinding2 shimmerItem52;
    public final PlaceholderBinding2 shimmerItem53;
    public final PlaceholderBinding2 shimmerItem54;
    public final PlaceholderBinding2 shimmerItem55;
    public final PlaceholderBinding2 shimmerItem56;
    public final PlaceholderBinding2 shimmerItem57;
    public final PlaceholderBinding2 shimmerItem58;
    public final PlaceholderBinding2 shimmerItem59;
    public final PlaceholderBinding2 shimmerItem6;
    public final PlaceholderBinding2 shimmerItem60;
    public final PlaceholderBinding2 shimmerItem61;
    public final PlaceholderBinding2 shimmerItem62;
    public final PlaceholderBinding2 shimmerItem63;
    public final PlaceholderBinding2 shimmerItem64;
    public final PlaceholderBinding2 shimmerItem65;
    public final PlaceholderBinding2 shimmerItem7;
    public final PlaceholderBinding2 shimmerItem8;
    public final PlaceholderBinding2 shimmerItem9;

    /**
     * Builds the binding over an already inflated view. mapBindings walks the hierarchy into an
     * array indexed by binding slot; inflated includes come back as their child binding objects,
     * and each field then takes its slot by cast. Every final field must be assigned before the
     * invalidateAll at the end.
     */
    public ShimmerTopicsBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // 66 is the slot count: 6 containers plus 5 groups of 12 includes, so 6 + 60 = 66 and
        // valid indices run from 0 to 65. It matches the size given to IncludedLayouts in the
        // static block.
        Object[] bindings = mapBindings(dataBindingComponent, view, 66, includes, viewsWithIds);
        this.containerOne = (LinearLayout) bindings[0];
        // mapBindings finds views through their binding tags; once a container has been captured,
        // setting its tag to null removes that marker from the view.
        this.containerOne.setTag(null);
        // containerTwo sits at slot 1, the parent named in the first setIncludes call, so the
        // twelve child bindings taken next come from slots 6 to 17.
        this.containerTwo = (LinearLayout) bindings[1];
        this.containerTwo.setTag(null);
        this.shimmerItem6 = (PlaceholderBinding2) bindings[6];
        // setContainedBinding records this object as the child's containing binding, so a rebind
        // the child requests is routed through this parent instead of being scheduled on its own.
        setContainedBinding(this.shimmerItem6);
        // The statements do not follow slot order (15, 16 and 17 come right after 6, and later 21
        // comes before 20). Each line reads a fixed index, so reordering them does not change
        // which view lands in which field.
        this.shimmerItem15 = (PlaceholderBinding2) bindings[15];
        setContainedBinding(this.shimmerItem15);
        this.shimmerItem16 = (PlaceholderBinding2) bindings[16];
        setContainedBinding(this.shimmerItem16);
        this.shimmerItem17 = (PlaceholderBinding2) bindings[17];
        setContainedBinding(this.shimmerItem17);
        this.shimmerItem7 = (PlaceholderBinding2) bindings[7];
        setContainedBinding(this.shimmerItem7);
        this.shimmerItem8 = (PlaceholderBinding2) bindings[8];
        setContainedBinding(this.shimmerItem8);
        this.shimmerItem9 = (PlaceholderBinding2) bindings[9];
        setContainedBinding(this.shimmerItem9);
        this.shimmerItem10 = (PlaceholderBinding2) bindings[10];
        setContainedBinding(this.shimmerItem10);
        this.shimmerItem11 = (PlaceholderBinding2) bindings[11];
        setContainedBinding(this.shimmerItem11);
        this.shimmerItem12 = (PlaceholderBinding2) bindings[12];
        setContainedBinding(this.shimmerItem12);
        this.shimmerItem13 = (PlaceholderBinding2) bindings[13];
        setContainedBinding(this.shimmerItem13);
        this.shimmerItem14 = (PlaceholderBinding2) bindings[14];
        setContainedBinding(this.shimmerItem14);
        // containerThree at slot 2 is the parent of slots 18 to 29, matching the second
        // setIncludes call; the lines down to containerFour take exactly those twelve children.
        this.containerThree = (LinearLayout) bindings[2];
        this.containerThree.setTag(null);
        this.shimmerItem18 = (PlaceholderBinding2) bindings[18];
        setContainedBinding(this.shimmerItem18);
        this.shimmerItem27 = (PlaceholderBinding2) bindings[27];
        setContainedBinding(this.shimmerItem27);
        this.shimmerItem28 = (PlaceholderBinding2) bindings[28];
        setContainedBinding(this.shimmerItem28);
        this.shimmerItem29 = (PlaceholderBinding2) bindings[29];
        setContainedBinding(this.shimmerItem29);
        this.shimmerItem19 = (PlaceholderBinding2) bindings[19];
        setContainedBinding(this.shimmerItem19);
        this.shimmerItem21 = (PlaceholderBinding2) bindings[21];
        setContainedBinding(this.shimmerItem21);
        this.shimmerItem20 = (PlaceholderBinding2) bindings[20];
        setContainedBinding(this.shimmerItem20);
        this.shimmerItem22 = (PlaceholderBinding2) bindings[22];
        setContainedBinding(this.shimmerItem22);
        this.shimmerItem23 = (PlaceholderBinding2) bindings[23];
        setContainedBinding(this.shimmerItem23);
        this.shimmerItem24 = (PlaceholderBinding2) bindings[24];
        setContainedBinding(this.shimmerItem24);
        this.shimmerItem25 = (PlaceholderBinding2) bindings[25];
        setContainedBinding(this.shimmerItem25);
        this.shimmerItem26 = (PlaceholderBinding2) bindings[26];
        setContainedBinding(this.shimmerItem26);
        // containerFour at slot 3 is the parent of slots 30 to 41, and the children assigned after
        // it are those twelve.
        this.containerFour = (LinearLayout) bindings[3];
        this.containerFour.setTag(null);
        this.shimmerItem30 = (PlaceholderBinding2) bindings[30];
        setContainedBinding(this.shimmerItem30);
        this.shimmerItem39 = (PlaceholderBinding2) bindings[39];
        setContainedBinding(this.shimmerItem39);
        this.shimmerItem40 = (PlaceholderBinding2) bindings[40];
        setContainedBinding(this.shimmerItem40);
        this.shimmerItem41 = (PlaceholderBinding2) bindings[41];
        setContainedBinding(this.shimmerItem41);
        this.shimmerItem31 = (PlaceholderBinding2) bindings[31];
        setContainedBinding(this.shimmerItem31);
        this.shimmerItem32 = (PlaceholderBinding2) bindings[32];
        setContainedBinding(this.shimmerItem32);
        this.shimmerItem33 = (PlaceholderBinding2) bindings[33];
        setContainedBinding(this.shimmerItem33);
        this.shimmerItem34 = (PlaceholderBinding2) bindings[34];
        setContainedBinding(this.shimmerItem34);
        this.shimmerItem35 = (PlaceholderBinding2) bindings[35];
        setContainedBinding(this.shimmerItem35);
        this.shimmerItem37 = (PlaceholderBinding2) bindings[37];
        setContainedBinding(this.shimmerItem37);
        this.shimmerItem36 = (PlaceholderBinding2) bindings[36];
        setContainedBinding(this.shimmerItem36);
        this.shimmerItem38 = (PlaceholderBinding2) bindings[38];
        setContainedBinding(this.shimmerItem38);
        // containerFive at slot 4 is the parent of slots 42 to 53, and the twelve children that
        // follow are taken from that range.
        this.containerFive = (LinearLayout) bindings[4];
        this.containerFive.setTag(null);
        this.shimmerItem42 = (PlaceholderBinding2) bindings[42];
        setContainedBinding(this.shimmerItem42);
        this.shimmerItem51 = (PlaceholderBinding2) bindings[51];
        setContainedBinding(this.shimmerItem51);
        this.shimmerItem53 = (PlaceholderBinding2) bindings[53];
        setContainedBinding(this.shimmerItem53);
        this.shimmerItem52 = (PlaceholderBinding2) bindings[52];
        setContainedBinding(this.shimmerItem52);
        this.shimmerItem43 = (PlaceholderBinding2) bindings[43];
        setContainedBinding(this.shimmerItem43);
        this.shimmerItem44 = (PlaceholderBinding2) bindings[44];
        setContainedBinding(this.shimmerItem44);
        this.shimmerItem45 = (PlaceholderBinding2) bindings[45];
        setContainedBinding(this.shimmerItem45);
        this.shimmerItem46 = (PlaceholderBinding2) bindings[46];
        setContainedBinding(this.shimmerItem46);
        this.shimmerItem47 = (PlaceholderBinding2) bindings[47];
        setContainedBinding(this.shimmerItem47);
        this.shimmerItem48 = (PlaceholderBinding2) bindings[48];
        setContainedBinding(this.shimmerItem48);
        this.shimmerItem49 = (PlaceholderBinding2) bindings[49];
        setContainedBinding(this.shimmerItem49);
        this.shimmerItem50 = (PlaceholderBinding2) bindings[50];
        setContainedBinding(this.shimmerItem50);
        // containerSix at slot 5 is the parent of the last group, slots 54 to 65, so after this
        // block all 66 slots have been read.
        this.containerSix = (LinearLayout) bindings[5];
        this.containerSix.setTag(null);
        this.shimmerItem54 = (PlaceholderBinding2) bindings[54];
        setContainedBinding(this.shimmerItem54);
        this.shimmerItem63 = (PlaceholderBinding2) bindings[63];
        setContainedBinding(this.shimmerItem63);
        this.shimmerItem64 = (PlaceholderBinding2) bindings[64];
        setContainedBinding(this.shimmerItem64);
        this.shimmerItem65 = (PlaceholderBinding2) bindings[65];
        setContainedBinding(this.shimmerItem65);
        this.shimmerItem55 = (PlaceholderBinding2) bindings[55];
        setContainedBinding(this.shimmerItem55);
        this.shimmerItem56 = (PlaceholderBinding2) bindings[56];
        setContainedBinding(this.shimmerItem56);
        this.shimmerItem57 = (PlaceholderBinding2) bindings[57];
        setContainedBinding(this.shimmerItem57);
        this.shimmerItem58 = (PlaceholderBinding2) bindings[58];
        setContainedBinding(this.shimmerItem58);
        this.shimmerItem59 = (PlaceholderBinding2) bindings[59];
        setContainedBinding(this.shimmerItem59);
        this.shimmerItem60 = (PlaceholderBinding2) bindings[60];
        setContainedBinding(this.shimmerItem60);
        this.shimmerItem61 = (PlaceholderBinding2) bindings[61];
        setContainedBinding(this.shimmerItem61);
        this.shimmerItem62 = (PlaceholderBinding2) bindings[62];
        setContainedBinding(this.shimmerItem62);
        // Tags the root view with this binding under the data-binding id, so the binding can later
        // be looked up from the view, for example through DataBindingUtil.getBinding.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This call must stay after every shimmerItem assignment, because invalidateAll
        // dereferences all sixty children and would throw a NullPointerException on any field
        // still unset. It marks this binding and each child dirty and requests a rebind, so the
        // first executeBindings covers all of them.
        invalidateAll();
    }

    static {
        // Sized to the same 66 slots that the constructor passes to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(66);
        // Each setIncludes call takes a parent slot, the layout names, the child slots and the
        // layout resource ids, and the three arrays have equal length, 12 here. Parent slot 1
        // receives child slots 6 to 17.
        includes.setIncludes(1, new String[]{"shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item"}, new int[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17}, new int[]{R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item});
        // Parent slot 2 receives slots 18 to 29. Each group starts 12 past the previous one, so
        // group g from 1 to 5 covers 6 + 12(g − 1) through 17 + 12(g − 1); for example, g = 3
        // gives 30 to 41, the next line.
        includes.setIncludes(2, new String[]{"shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item"}, new int[]{18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29}, new int[]{R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item});
        includes.setIncludes(3, new String[]{"shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item"}, new int[]{30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41}, new int[]{R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item});
        // Parent slot 4 receives slots 42 to 53, following the same step of 12.
        includes.setIncludes(4, new String[]{"shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item"}, new int[]{42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53}, new int[]{R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item});
        // Parent slot 5 receives slots 54 to 65, the last group, which ends exactly at the array's
        // final index 65.
        includes.setIncludes(5, new String[]{"shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item", "shimmer_topic_item"}, new int[]{54, 55, 56, 57, 58, 59, 60, 61, 62, 63, 64, 65}, new int[]{R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item, R.layout.shimmer_topic_item});
        viewsWithIds = null;
    }

    /**
     * Clears this binding's flag, then runs pending bindings on each child through
     * executeBindingsOn; there are no expressions of its own to evaluate. Clearing before the
     * child loop means an invalidateAll that arrives while the children run sets the flag again
     * instead of being wiped out afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Children are processed in slot order from 6 to 65. executeBindingsOn lets each child
        // decide from its own pending state, so a child with nothing pending returns without
        // binding anything.
        ViewDataBinding.executeBindingsOn(this.shimmerItem6);
        ViewDataBinding.executeBindingsOn(this.shimmerItem7);
        ViewDataBinding.executeBindingsOn(this.shimmerItem8);
        ViewDataBinding.executeBindingsOn(this.shimmerItem9);
        ViewDataBinding.executeBindingsOn(this.shimmerItem10);
        ViewDataBinding.executeBindingsOn(this.shimmerItem11);
        ViewDataBinding.executeBindingsOn(this.shimmerItem12);
        ViewDataBinding.executeBindingsOn(this.shimmerItem13);
        ViewDataBinding.executeBindingsOn(this.shimmerItem14);
        ViewDataBinding.executeBindingsOn(this.shimmerItem15);
        ViewDataBinding.executeBindingsOn(this.shimmerItem16);
        ViewDataBinding.executeBindingsOn(this.shimmerItem17);
        ViewDataBinding.executeBindingsOn(this.shimmerItem18);
        ViewDataBinding.executeBindingsOn(this.shimmerItem19);
        ViewDataBinding.executeBindingsOn(this.shimmerItem20);
        ViewDataBinding.executeBindingsOn(this.shimmerItem21);
        ViewDataBinding.executeBindingsOn(this.shimmerItem22);
        ViewDataBinding.executeBindingsOn(this.shimmerItem23);
        ViewDataBinding.executeBindingsOn(this.shimmerItem24);
        ViewDataBinding.executeBindingsOn(this.shimmerItem25);
        ViewDataBinding.executeBindingsOn(this.shimmerItem26);
        ViewDataBinding.executeBindingsOn(this.shimmerItem27);
        ViewDataBinding.executeBindingsOn(this.shimmerItem28);
        ViewDataBinding.executeBindingsOn(this.shimmerItem29);
        ViewDataBinding.executeBindingsOn(this.shimmerItem30);
        ViewDataBinding.executeBindingsOn(this.shimmerItem31);
        ViewDataBinding.executeBindingsOn(this.shimmerItem32);
        ViewDataBinding.executeBindingsOn(this.shimmerItem33);
        ViewDataBinding.executeBindingsOn(this.shimmerItem34);
        ViewDataBinding.executeBindingsOn(this.shimmerItem35);
        ViewDataBinding.executeBindingsOn(this.shimmerItem36);
        ViewDataBinding.executeBindingsOn(this.shimmerItem37);
        ViewDataBinding.executeBindingsOn(this.shimmerItem38);
        ViewDataBinding.executeBindingsOn(this.shimmerItem39);
        ViewDataBinding.executeBindingsOn(this.shimmerItem40);
        ViewDataBinding.executeBindingsOn(this.shimmerItem41);
        ViewDataBinding.executeBindingsOn(this.shimmerItem42);
        ViewDataBinding.executeBindingsOn(this.shimmerItem43);
        ViewDataBinding.executeBindingsOn(this.shimmerItem44);
        ViewDataBinding.executeBindingsOn(this.shimmerItem45);
        ViewDataBinding.executeBindingsOn(this.shimmerItem46);
        ViewDataBinding.executeBindingsOn(this.shimmerItem47);
        ViewDataBinding.executeBindingsOn(this.shimmerItem48);
        ViewDataBinding.executeBindingsOn(this.shimmerItem49);
        ViewDataBinding.executeBindingsOn(this.shimmerItem50);
        ViewDataBinding.executeBindingsOn(this.shimmerItem51);
        ViewDataBinding.executeBindingsOn(this.shimmerItem52);
        ViewDataBinding.executeBindingsOn(this.shimmerItem53);
        ViewDataBinding.executeBindingsOn(this.shimmerItem54);
        ViewDataBinding.executeBindingsOn(this.shimmerItem55);
        ViewDataBinding.executeBindingsOn(this.shimmerItem56);
        ViewDataBinding.executeBindingsOn(this.shimmerItem57);
        ViewDataBinding.executeBindingsOn(this.shimmerItem58);
        ViewDataBinding.executeBindingsOn(this.shimmerItem59);
        ViewDataBinding.executeBindingsOn(this.shimmerItem60);
        ViewDataBinding.executeBindingsOn(this.shimmerItem61);
        ViewDataBinding.executeBindingsOn(this.shimmerItem62);
        ViewDataBinding.executeBindingsOn(this.shimmerItem63);
        ViewDataBinding.executeBindingsOn(this.shimmerItem64);
        ViewDataBinding.executeBindingsOn(this.shimmerItem65);
    }

    /**
     * Reports whether this binding or any child still has work to do. It checks its own flag under
     * the lock, then asks each child from 6 to 65 and returns at the first one that answers true.
     * For example, with only shimmerItem40 dirty, slots 6 to 39 answer false and the call returns
     * true at 40. The children are asked outside the lock, so the result is not one atomic
     * snapshot of all sixty-one states.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll read
            // as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerItem6.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem7.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem8.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem9.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem10.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem11.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem12.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem13.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem14.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem15.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem16.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem17.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem18.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem19.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem20.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem21.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem22.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem23.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem24.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem25.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem26.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem27.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem28.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem29.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem30.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem31.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem32.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem33.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem34.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem35.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem36.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem37.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem38.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem39.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem40.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem41.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem42.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem43.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem44.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem45.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem46.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem47.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem48.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem49.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem50.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem51.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem52.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem53.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem54.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem55.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem56.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem57.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem58.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem59.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem60.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem61.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem62.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem63.hasPendingBindings()) {
            return true;
        }
        if (this.shimmerItem64.hasPendingBindings()) {
            return true;
        }
        // The last child decides the result only after all others answered false; a false result
        // means this binding and all sixty children are clean.
        return this.shimmerItem65.hasPendingBindings();
    }

    /**
     * Marks this binding and every child dirty, then schedules a rebind. Because of this override,
     * a full invalidation also reaches the included items rather than only this binding's own
     * flag.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 under the lock makes hasPendingBindings return true at once,
            // before any child is checked.
            this.mDirtyFlags = 1;
        }
        // Children are marked before requestRebind so that the rebind this call schedules finds
        // them dirty and executeBindings binds each of them.
        this.shimmerItem6.invalidateAll();
        this.shimmerItem7.invalidateAll();
        this.shimmerItem8.invalidateAll();
        this.shimmerItem9.invalidateAll();
        this.shimmerItem10.invalidateAll();
        this.shimmerItem11.invalidateAll();
        this.shimmerItem12.invalidateAll();
        this.shimmerItem13.invalidateAll();
        this.shimmerItem14.invalidateAll();
        this.shimmerItem15.invalidateAll();
        this.shimmerItem16.invalidateAll();
        this.shimmerItem17.invalidateAll();
        this.shimmerItem18.invalidateAll();
        this.shimmerItem19.invalidateAll();
        this.shimmerItem20.invalidateAll();
        this.shimmerItem21.invalidateAll();
        this.shimmerItem22.invalidateAll();
        this.shimmerItem23.invalidateAll();
        this.shimmerItem24.invalidateAll();
        this.shimmerItem25.invalidateAll();
        this.shimmerItem26.invalidateAll();
        this.shimmerItem27.invalidateAll();
        this.shimmerItem28.invalidateAll();
        this.shimmerItem29.invalidateAll();
        this.shimmerItem30.invalidateAll();
        this.shimmerItem31.invalidateAll();
        this.shimmerItem32.invalidateAll();
        this.shimmerItem33.invalidateAll();
        this.shimmerItem34.invalidateAll();
        this.shimmerItem35.invalidateAll();
        this.shimmerItem36.invalidateAll();
        this.shimmerItem37.invalidateAll();
        this.shimmerItem38.invalidateAll();
        this.shimmerItem39.invalidateAll();
        this.shimmerItem40.invalidateAll();
        this.shimmerItem41.invalidateAll();
        this.shimmerItem42.invalidateAll();
        this.shimmerItem43.invalidateAll();
        this.shimmerItem44.invalidateAll();
        this.shimmerItem45.invalidateAll();
        this.shimmerItem46.invalidateAll();
        this.shimmerItem47.invalidateAll();
        this.shimmerItem48.invalidateAll();
        this.shimmerItem49.invalidateAll();
        this.shimmerItem50.invalidateAll();
        this.shimmerItem51.invalidateAll();
        this.shimmerItem52.invalidateAll();
        this.shimmerItem53.invalidateAll();
        this.shimmerItem54.invalidateAll();
        this.shimmerItem55.invalidateAll();
        this.shimmerItem56.invalidateAll();
        this.shimmerItem57.invalidateAll();
        this.shimmerItem58.invalidateAll();
        this.shimmerItem59.invalidateAll();
        this.shimmerItem60.invalidateAll();
        this.shimmerItem61.invalidateAll();
        this.shimmerItem62.invalidateAll();
        this.shimmerItem63.invalidateAll();
        this.shimmerItem64.invalidateAll();
        this.shimmerItem65.invalidateAll();
        // Schedules the pending bindings instead of running them now; a caller that needs the
        // views updated immediately can call executePendingBindings afterwards.
        requestRebind();
    }

    /**
     * Stores the owner on this binding through super, then hands the same owner to each of the
     * sixty children, so the whole tree shares one lifecycle. A null owner is passed down
     * unchanged.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem6.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem7.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem8.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem9.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem10.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem11.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem12.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem13.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem14.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem15.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem16.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem17.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem18.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem19.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem20.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem21.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem22.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem23.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem24.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem25.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem26.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem27.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem28.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem29.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem30.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem31.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem32.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem33.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem34.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem35.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem36.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem37.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem38.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem39.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem40.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem41.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem42.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem43.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem44.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem45.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem46.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem47.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem48.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem49.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem50.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem51.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem52.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem53.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem54.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem55.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem56.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem57.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem58.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem59.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem60.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem61.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem62.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem63.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem64.setLifecycleOwner(lifecycleOwner);
        this.shimmerItem65.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Always false, because this class never registers an observable of its own; no field change
     * can reach it, and nothing is marked dirty from here.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
