package com.autonavi.xm.ime.widget;

import android.view.View;

/**
 * Abstract interface for the candidate list. It provides interfaces to turn page,
 * set adapter and set callback for selecting candidate.
 */
public interface CandidateListInterface {

    /**
     * Supplies the candidates by position, from 0 to getCandidateCount() - 1.
     */
    public interface Adapter {
        int getCandidateCount();
        String getCandidate(int position);
    }
    
    public interface Callback {
        /**
         * This method is called when a candidate is selected 
         * 
         * @param idx the index of the selected candidate
         * @param candidate the content of the selected candidate
         */
        void onCandidateSelected(int idx, String candidate);
    }
    
    /**
     * Set the adapter for the candidate list
     * 
     * @param adapter the candidate adapter
     */
	void setAdapter(Adapter adapter);
	
	/**
	 * Set the view to change page, one for previous page, the other for next page
	 * 
	 * @param prevPageView turn to previous page
	 * @param nextPageView turn to next page
	 */
	void setPageTurningView(View prevPageView, View nextPageView);
	
	/**
	 * CandidateListView checks for null before notifying, so passing null stops selection
	 * notifications there.
	 */
	void setCallback(Callback callback);

	/**
	 * Go to the next page.
	 */
	void nextPage();
	
	/**
	 * Go to the previous page.
	 */
	void previousPage();
	
	/**
	 * Reset the list to the first page.
	 */
	void reset();
}
