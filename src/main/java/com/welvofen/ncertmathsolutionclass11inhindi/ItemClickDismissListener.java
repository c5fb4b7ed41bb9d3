/*
 * Connects the popup's dismissal back to the adapter. It opens the saved file for the row that was
 * tapped, using that item listener's adapter and position.
 */
package com.welvofen.ncertmathsolutionclass11inhindi;

import popup.DismissCallback;

class ItemClickDismissListener implements DismissCallback {

        final ItemClickListener listener;

        ItemClickDismissListener(ItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDismiss() {
            listener.adapter.openOfflineFile(listener.position);
        }
    }
