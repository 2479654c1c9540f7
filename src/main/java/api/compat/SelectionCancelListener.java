/*
 * On cancellation, resets the selection preview highlight and then the deletion preview highlight
 * on the TextFieldPreviewState held in field d of the given selection object. A null selection
 * object or a null state skips the updates.
 */
package api.compat;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.selection.U_2;
import androidx.compose.ui.text.F_2;

import textfield.TextFieldPreviewState;

public final class SelectionCancelListener implements CancellationSignal.OnCancelListener {
   public final U_2 selection;

   public SelectionCancelListener(U_2 selection) {
      this.selection = selection;
   }

   @Override
   public final void onCancel() {
      U_2 selection = this.selection;
      if (selection != null) {
         TextFieldPreviewState state = selection.d;
         if (state != null) {
            state.setSelectionPreviewHighlight(F_2.b);
         }

         // Field d is read and null-checked again before the second update, so a null here skips
         // only the deletion highlight.
         TextFieldPreviewState currentState = selection.d;
         if (currentState != null) {
            currentState.setDeletionPreviewHighlight(F_2.b);
         }
      }

   }
}
