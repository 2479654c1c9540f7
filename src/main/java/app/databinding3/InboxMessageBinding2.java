/*
 * Binds a message screen to a MessageViewModel. Four observed O_2 values (subject, paragraphs,
 * message and attachments) fill text views and switch views between VISIBLE and GONE, and an
 * included layout is shown or hidden as a whole. Setting the view model, calling invalidateAll or
 * a change in an observed value each OR a bit into dirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes only the sections whose mask matches,
 * re-registers observers on the current values and writes the views. The included binding is
 * invalidated, given the lifecycle owner and executed alongside this one.
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.TextViewBindings;
import app.inbox.MessageState;
import com.selvozo.crow.home.inbox.message.MessageViewModel;

public final class InboxMessageBinding2 extends InboxMessageBinding {
  /**
   * Describes the one include: inside the view in binding slot 1 it places the
   * something_went_wrong layout's binding at slot 11, which the constructor keeps as
   * messageLayout.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views needed by the parent that are found by id rather than by binding tag; they fill slots 12
   * to 15.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits mark what must be rebound: 0x01 subject, 0x02 paragraphs, 0x04 message, 0x08 attachments,
   * 0x10 a new view model and 0x20 a full invalidation. The field holds -1 (all bits) until the
   * constructor's invalidateAll replaces it.
   */
  public long dirtyFlags = -1L;

  public final MessageLayoutBinding messageLayout;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    String[] includeLayouts = new String[] {"something_went_wrong"};
    sIncludes.setIncludes(1, new int[]{11}, new int[]{R.layout.something_went_wrong}, includeLayouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 12);
    sViewsWithIds.put(R.id.dateText, 13);
    sViewsWithIds.put(R.id.app_bar_layout, 14);
    sViewsWithIds.put(R.id.fragment_back_toolbar, 15);
  }

  public InboxMessageBinding2(DataBindingComponent bindingComponent, View root) {
    // An array size of 16 covers slots 0 to 15: the tagged views, the include at 11 and the
    // id-mapped views at 12 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private InboxMessageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent in its parameter order, not in slot order; slots 12 to 15 fill the
    // parent's id-only view fields.
    super(bindingComponent, root
        , (LinearLayoutCompat) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (ShapeableImageView) bindings[13]
        , (View) bindings[10]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[14]
        , (SwipeRefreshLayout) bindings[12]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (MaterialToolbar) bindings[15]);
    // mapBindings used these tags to locate the bound views; they are cleared once the views are
    // resolved, and the two containers at slots 0 and 1 are cleared the same way below.
    this.containerLayout.setTag(null);
    this.dateText.setTag(null);
    this.attachmentsText.setTag(null);
    this.titleText.setTag(null);
    this.secondGreetingText.setTag(null);
    this.divider.setTag(null);
    this.senderText.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // mapBindings leaves slot 11 null if the include was not found. When it is present, the nested
    // binding records this binding as its container.
    this.messageLayout = (MessageLayoutBinding) bindings[11];
    if (this.messageLayout != null) {
        this.messageLayout.containingBinding = this;
    }
    this.statusText.setTag(null);
    this.subjectText.setTag(null);
    bindRoot(root);
    // This call comes last so the first pass runs with every view field already assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The value is assigned, not OR-ed. 0x20 lies inside every section mask (0x31, 0x32, 0x34,
        // 0x38), so the next executeBindings recomputes all four sections.
        dirtyFlags = 0x20L;
    }
    // This class's flags do not cover the include, so it is invalidated on its own.
    messageLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    // Work still pending in the include also counts as pending for this binding.
    if (messageLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(MessageViewModel viewModel) {
      // The field is written before the bit is set. executeBindings reads mViewModel after taking
      // its flag snapshot, so the new model is used in the next pass.
      this.mViewModel = viewModel;
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      // 31 is the property id reported to property-change listeners for this variable.
      notifyPropertyChange(31);
      requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.G_2 lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the include follows the same lifecycle as this binding.
    messageLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings gave to updateLiveDataRegistration: 0 subject,
    // 1 paragraphs, 2 message, 3 attachments. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSubject((androidx.lifecycle.L_2) object, fieldId);
      case 1 :
        return onChangeViewModelParagraphs((androidx.lifecycle.L_2) object, fieldId);
      case 2 :
        return onChangeViewModelMessage((androidx.lifecycle.L_2) object, fieldId);
      case 3 :
        return onChangeViewModelAttachments((androidx.lifecycle.L_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSubject(androidx.lifecycle.L_2 viewModelSubject, int fieldId) {
      // A fieldId of 0 means the whole observed value changed. The handler sets its bit and
      // returns true so the library schedules a rebind; the three handlers below do the same with
      // their own bits.
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x01L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelParagraphs(androidx.lifecycle.L_2 viewModelParagraphs, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x02L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelMessage(androidx.lifecycle.L_2 viewModelMessage, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x04L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewModelAttachments(androidx.lifecycle.L_2 viewModelAttachments, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x08L;
          }
          return true;
      }
      return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // The snapshot is taken and the field cleared under the lock. A change that arrives while
        // views are being written sets fresh bits in the field and leads to another pass instead
        // of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    MessageViewModel viewModel = mViewModel;
    int viewModelSubjectViewModelZeroVisibleViewModelMatchContentMessageMessageVisibility;
    String viewModelParagraphsValue;
    String viewModelMessageGreetingLine1;
    String viewModelMessageSubject;
    Spanned viewModelMessageBodyText;
    int viewModelMessageHasGreetingLine2ViewModelZeroVisibleMessageMessageVisibility;
    String viewModelAttachmentsValue;
    int viewModelMessageHasBodyLinkViewModelZeroVisibleMessageMessageVisibility;
    String viewModelMessageGreetingLine2;
    int viewModelMessageHasGreetingLine1ViewModelZeroVisibleMessageMessageVisibility;
    int viewModelSubjectViewModelZeroVisibleViewModelMatchContentViewModelZeroGoneMessageMessageVisibility;
    int viewModelMessageIsTemplateOneViewModelZeroVisibleMessageMessageVisibility;

    // 0x3f covers all six bits. If none is set, every local stays at its placeholder and no view
    // update below runs.
    if ((dirtyFlags & 0x3fL) != 0L) {
        // 0x31 is subject, view model or full invalidation. For example, a lone subject change
        // (0x01) runs only this section and the two visibility writes it gates.
        long subjectDirty = dirtyFlags & 0x31L;
        if (subjectDirty != 0L) {
            // read viewModel.subject
            androidx.lifecycle.O_2 viewModelSubject;
            if (viewModel != null) {
                viewModelSubject = viewModel.subject;
            } else {
                viewModelSubject = null;
            }
            // Points observer slot 0 at the current subject object, so replacing the view model
            // stops observing the old one. A null value leaves the slot unobserved.
            updateLiveDataRegistration(0, viewModelSubject);
            // safeUnbox turns a missing subject or a null value into false.
            boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSubject = ViewDataBinding.safeUnbox(viewModelSubject != null ? (Boolean) viewModelSubject.d() : null);
            if (subjectDirty != 0L) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelSubject) {
                        dirtyFlags |= 0x20800L;
                }
                else {
                        dirtyFlags |= 0x10400L;
                }
            }
            // The two visibilities are opposites. true hides containerLayout and shows the
            // include's root; false shows containerLayout and hides the include's root.
            viewModelSubjectViewModelZeroVisibleViewModelMatchContentViewModelZeroGoneMessageMessageVisibility = (androidxDatabindingViewDataBindingSafeUnboxViewModelSubject) ? View.GONE : View.VISIBLE;
            viewModelSubjectViewModelZeroVisibleViewModelMatchContentMessageMessageVisibility = (androidxDatabindingViewDataBindingSafeUnboxViewModelSubject) ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but this and every other placeholder is never applied: the
            // same mask that skipped the section also skips the setter below.
            viewModelSubjectViewModelZeroVisibleViewModelMatchContentViewModelZeroGoneMessageMessageVisibility = 0;
            viewModelSubjectViewModelZeroVisibleViewModelMatchContentMessageMessageVisibility = 0;
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            // read viewModel.paragraphs
            androidx.lifecycle.O_2 viewModelParagraphs;
            if (viewModel != null) {
                viewModelParagraphs = viewModel.paragraphs;
            } else {
                viewModelParagraphs = null;
            }
            updateLiveDataRegistration(1, viewModelParagraphs);
            if (viewModelParagraphs != null) {
                viewModelParagraphsValue = (String) viewModelParagraphs.d();
            } else {
                viewModelParagraphsValue = null;
            }
        } else {
            viewModelParagraphsValue = null;
        }
        long messageDirty = dirtyFlags & 0x34L;
        if (messageDirty != 0L) {
            // read viewModel.message
            androidx.lifecycle.O_2 viewModelMessage;
            if (viewModel != null) {
                viewModelMessage = viewModel.message;
            } else {
                viewModelMessage = null;
            }
            updateLiveDataRegistration(2, viewModelMessage);
            // read viewModel.message.value
            MessageState viewModelMessageValue;
            if (viewModelMessage != null) {
                // With no MessageState, every has/is flag below stays false. The greeting lines,
                // divider and sender text are then all hidden and their texts set to null.
                viewModelMessageValue = (MessageState) viewModelMessage.d();
            } else {
                viewModelMessageValue = null;
            }
            boolean viewModelMessageHasGreetingLine2;
            boolean viewModelMessageHasGreetingLine1;
            boolean viewModelMessageIsTemplateOne;
            boolean viewModelMessageHasBodyLink;
            if (viewModelMessageValue != null) {
                viewModelMessageHasGreetingLine2 = viewModelMessageValue.hasGreetingLine2;
                viewModelMessageHasGreetingLine1 = viewModelMessageValue.hasGreetingLine1;
                viewModelMessageGreetingLine1 = viewModelMessageValue.greetingLine1;
                viewModelMessageGreetingLine2 = viewModelMessageValue.greetingLine2;
                viewModelMessageIsTemplateOne = viewModelMessageValue.isTemplateOne;
                viewModelMessageHasBodyLink = viewModelMessageValue.hasBodyLink;
                viewModelMessageSubject = viewModelMessageValue.subject;
                viewModelMessageBodyText = viewModelMessageValue.bodyText;
            } else {
                viewModelMessageGreetingLine2 = null;
                viewModelMessageIsTemplateOne = false;
                viewModelMessageHasGreetingLine1 = false;
                viewModelMessageGreetingLine1 = null;
                viewModelMessageBodyText = null;
                viewModelMessageHasGreetingLine2 = false;
                viewModelMessageHasBodyLink = false;
                viewModelMessageSubject = null;
            }
            if (messageDirty != 0L) {
                if (viewModelMessageHasGreetingLine2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModelMessageHasGreetingLine1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModelMessageIsTemplateOne) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                if (viewModelMessageHasBodyLink) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Each flag becomes VISIBLE or GONE. For example, hasGreetingLine1 true with
            // hasGreetingLine2 false shows titleText and hides secondGreetingText.
            viewModelMessageHasGreetingLine2ViewModelZeroVisibleMessageMessageVisibility = (viewModelMessageHasGreetingLine2) ? View.VISIBLE : View.GONE;
            viewModelMessageIsTemplateOneViewModelZeroVisibleMessageMessageVisibility = (viewModelMessageIsTemplateOne) ? View.VISIBLE : View.GONE;
            viewModelMessageHasBodyLinkViewModelZeroVisibleMessageMessageVisibility = (viewModelMessageHasBodyLink) ? View.VISIBLE : View.GONE;
            viewModelMessageHasGreetingLine1ViewModelZeroVisibleMessageMessageVisibility = (viewModelMessageHasGreetingLine1) ? View.VISIBLE : View.GONE;
        } else {
            viewModelMessageGreetingLine2 = null;
            viewModelMessageHasBodyLinkViewModelZeroVisibleMessageMessageVisibility = 0;
            viewModelMessageGreetingLine1 = null;
            viewModelMessageBodyText = null;
            viewModelMessageHasGreetingLine2ViewModelZeroVisibleMessageMessageVisibility = 0;
            viewModelMessageSubject = null;
            viewModelMessageHasGreetingLine1ViewModelZeroVisibleMessageMessageVisibility = 0;
            viewModelMessageIsTemplateOneViewModelZeroVisibleMessageMessageVisibility = 0;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // read viewModel.attachments
            androidx.lifecycle.O_2 viewModelAttachments;
            if (viewModel != null) {
                viewModelAttachments = viewModel.attachments;
            } else {
                viewModelAttachments = null;
            }
            updateLiveDataRegistration(3, viewModelAttachments);
            if (viewModelAttachments != null) {
                viewModelAttachmentsValue = (String) viewModelAttachments.d();
            } else {
                viewModelAttachmentsValue = null;
            }
        } else {
            viewModelAttachmentsValue = null;
        }
    } else {
        viewModelAttachmentsValue = null;
        viewModelMessageHasGreetingLine1ViewModelZeroVisibleMessageMessageVisibility = 0;
        viewModelMessageGreetingLine2 = null;
        viewModelMessageIsTemplateOneViewModelZeroVisibleMessageMessageVisibility = 0;
        viewModelMessageHasBodyLinkViewModelZeroVisibleMessageMessageVisibility = 0;
        viewModelMessageGreetingLine1 = null;
        viewModelMessageBodyText = null;
        viewModelMessageHasGreetingLine2ViewModelZeroVisibleMessageMessageVisibility = 0;
        viewModelSubjectViewModelZeroVisibleViewModelMatchContentMessageMessageVisibility = 0;
        viewModelParagraphsValue = null;
        viewModelMessageSubject = null;
        viewModelSubjectViewModelZeroVisibleViewModelMatchContentViewModelZeroGoneMessageMessageVisibility = 0;
    }
    if ((dirtyFlags & 0x31L) != 0L) {
        this.containerLayout.setVisibility(viewModelSubjectViewModelZeroVisibleViewModelMatchContentViewModelZeroGoneMessageMessageVisibility);
        this.messageLayout.root.setVisibility(viewModelSubjectViewModelZeroVisibleViewModelMatchContentMessageMessageVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0L) {
        // The paragraphs value is written into dateText. Each write below runs only when its own
        // value, the view model or a full invalidation is dirty.
        TextViewBindings.setText(this.dateText, viewModelParagraphsValue);
    }
    if ((dirtyFlags & 0x38L) != 0L) {
        TextViewBindings.setText(this.attachmentsText, viewModelAttachmentsValue);
    }
    if ((dirtyFlags & 0x34L) != 0L) {
        TextViewBindings.setText(this.titleText, viewModelMessageGreetingLine1);
        this.titleText.setVisibility(viewModelMessageHasGreetingLine1ViewModelZeroVisibleMessageMessageVisibility);
        TextViewBindings.setText(this.secondGreetingText, viewModelMessageGreetingLine2);
        this.secondGreetingText.setVisibility(viewModelMessageHasGreetingLine2ViewModelZeroVisibleMessageMessageVisibility);
        this.divider.setVisibility(viewModelMessageIsTemplateOneViewModelZeroVisibleMessageMessageVisibility);
        TextViewBindings.setText(this.senderText, viewModelMessageBodyText);
        this.senderText.setVisibility(viewModelMessageHasBodyLinkViewModelZeroVisibleMessageMessageVisibility);
        // The message subject goes to both statusText and subjectText.
        TextViewBindings.setText(this.statusText, viewModelMessageSubject);
        TextViewBindings.setText(this.subjectText, viewModelMessageSubject);
    }
    // Runs the include's pending bindings in the same pass, so its content updates together with
    // the root visibility set above.
    messageLayout.executePendingBindings();
  }
}
