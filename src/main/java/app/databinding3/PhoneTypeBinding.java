/*
 * Binds a four-label phone type picker to a PhoneTypeStates value. Each of the mobile, home and
 * work entries drives one label's clickability and text color and one icon's selected state. Label
 * texts come from fixed resource ids and are written through the binding component's text binder,
 * only on a full invalidation. setStates and invalidateAll mark bits in dirtyFlags and request a
 * rebind; executeBindings reads and clears them and writes only the groups whose bits are set.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvozo.crow.home.people.models.PhoneTypeState;
import com.selvozo.crow.home.people.models.PhoneTypeStates;

import app.binding.ViewBindingDelegates;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PhoneTypeBinding extends PhoneTypeBindingBase {
  /**
   * Two views found by id fill slots 8 and 9 of the binding array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * 0x01 marks a new states value; 0x02 marks a full invalidation that also rewrites the label
   * texts. The field holds -1 until invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public final ImageView mobileIcon;

  public final ImageView homeIcon;

  public final ImageView workIcon;

  static {
    sViewsWithIds.put(2131297398, 8);
    sViewsWithIds.put(2131297399, 9);
  }

  public PhoneTypeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private PhoneTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent fields take slots in label order (first 7, second 3, third 1, fourth 5); the icons
    // below come from slots 2, 4 and 6.
    super(bindingComponent, root
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[5]);
    // Throws at construction when no binding component was supplied, because executeBindings calls
    // getTextBinder on it for every label.
    ensureBindingComponentIsNotNull(app.ui3.TextBinder.class);
    this.firstLabel.setTag(null);
    this.secondLabel.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mobileIcon = (ImageView) bindings[2];
    this.mobileIcon.setTag(null);
    this.homeIcon = (ImageView) bindings[4];
    this.homeIcon.setTag(null);
    this.workIcon = (ImageView) bindings[6];
    this.workIcon.setTag(null);
    this.thirdLabel.setTag(null);
    this.fourthLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only 0x02 is set, but the states mask is 0x03, so states are rebound as well as labels.
        dirtyFlags = 0x02L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 20 is the only variable id this binding accepts. Any other id returns false to tell the
    // caller the variable was not set.
    if (variableId == 20) {
      setStates((PhoneTypeStates) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setStates(PhoneTypeStates states) {
      this.states = states;
      synchronized(this) {
          dirtyFlags |= 0x01L;
      }
      notifyPropertyChanged(20);
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes inside a PhoneTypeStates object show only
    // after setStates is called again.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    PhoneTypeStates states = this.states;
    long labelsDirty = 0x02L & dirtyFlags;
    boolean statesHomeEnabled = false;
    int firstLabelTextId;
    int secondLabelTextId;
    int thirdLabelTextId;
    int fourthLabelTextId;
    // The label resource ids are fixed, so they are computed and written only on a full
    // invalidation; a plain setStates call leaves the labels untouched.
    if (labelsDirty != 0L) {
        firstLabelTextId = 2131951976;
        secondLabelTextId = 2131953049;
        thirdLabelTextId = 2131953050;
        fourthLabelTextId = 2131953051;
    } else {
        firstLabelTextId = 0;
        secondLabelTextId = 0;
        thirdLabelTextId = 0;
        fourthLabelTextId = 0;
    }
    long statesDirty = dirtyFlags & 0x03L;
    boolean statesMobileSelected;
    boolean statesHomeSelected;
    boolean statesWorkEnabled;
    boolean statesMobileEnabled;
    boolean statesWorkSelected;
    if (statesDirty != 0L) {
        PhoneTypeState statesMobile;
        PhoneTypeState statesHome;
        PhoneTypeState statesWork;
        if (states != null) {
            // read states.mobile, states.home and states.work
            statesMobile = states.getMobile();
            statesHome = states.getHome();
            statesWork = states.getWork();
        } else {
            statesMobile = null;
            statesHome = null;
            statesWork = null;
        }
        // A null states object or null entry leaves that type both unselected and disabled.
        if (statesMobile != null) {
            statesMobileSelected = statesMobile.getSelected();
            statesMobileEnabled = statesMobile.getEnabled();
        } else {
            statesMobileEnabled = false;
            statesMobileSelected = false;
        }
        if (statesHome != null) {
            statesHomeSelected = statesHome.getSelected();
            statesHomeEnabled = statesHome.getEnabled();
        } else {
            statesHomeEnabled = false;
            statesHomeSelected = false;
        }
        if (statesWork != null) {
            statesWorkSelected = statesWork.getSelected();
            statesWorkEnabled = statesWork.getEnabled();
        } else {
            statesWorkEnabled = false;
            statesWorkSelected = false;
        }
    } else {
        statesWorkSelected = false;
        statesMobileEnabled = false;
        statesWorkEnabled = false;
        statesMobileSelected = false;
        statesHomeSelected = false;
    }
    if (labelsDirty != 0L) {
        this.mBindingComponent.getTextBinder().setTextRes(this.firstLabel, firstLabelTextId);
        this.mBindingComponent.getTextBinder().setTextRes(this.secondLabel, secondLabelTextId);
        this.mBindingComponent.getTextBinder().setTextRes(this.thirdLabel, thirdLabelTextId);
        this.mBindingComponent.getTextBinder().setTextRes(this.fourthLabel, fourthLabelTextId);
    }
    // Home drives secondLabel and homeIcon, mobile drives thirdLabel and mobileIcon, and work
    // drives fourthLabel and workIcon; firstLabel gets text only. For example, home enabled with
    // mobile selected makes secondLabel clickable and selects mobileIcon, while thirdLabel stays
    // unclickable unless mobile is also enabled.
    if (statesDirty != 0L) {
        this.secondLabel.setClickable(statesHomeEnabled);
        ViewBindingDelegates.applyTextColor(this.secondLabel, statesHomeEnabled);
        ViewBindingDelegates.setSelected(this.mobileIcon, statesMobileSelected);
        ViewBindingDelegates.setSelected(this.homeIcon, statesHomeSelected);
        ViewBindingDelegates.setSelected(this.workIcon, statesWorkSelected);
        this.thirdLabel.setClickable(statesMobileEnabled);
        ViewBindingDelegates.applyTextColor(this.thirdLabel, statesMobileEnabled);
        this.fourthLabel.setClickable(statesWorkEnabled);
        ViewBindingDelegates.applyTextColor(this.fourthLabel, statesWorkEnabled);
    }
  }
}
