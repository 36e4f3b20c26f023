/*
 * Reads the bundled place XML resource and returns the places of one category as LabeledRange
 * objects. Each "P" element is read by attribute position. Parse or I/O errors are logged, and
 * whatever was collected so far is returned.
 */
package com.brasanix.android.place;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.model.LabeledRange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PlaceLoader extends PlaceBase {
	 public static List loadPlaces(int typeId,Context context) {
		 List<LabeledRange> allPlaces = new ArrayList<LabeledRange>();
	        XmlResourceParser xml = context.getResources().getXml(R.xml.place);
	        try {
	            // Advancing once moves past the start of the document before the loop starts
	            // reading event types.
	            xml.next();
	            int eventType = xml.getEventType();
	            while (eventType != XmlPullParser.END_DOCUMENT) {
	                switch (eventType) {	                
	                    case XmlPullParser.START_TAG:
	                        String name = xml.getName();
	                        if (name.equals("P")) {
	                        	// Attributes are read by index: 0 is the start value, 1 the
	                        	// category id and 2 the label. -1 is the fallback when an integer
	                        	// cannot be supplied.
	                        	int start=xml.getAttributeIntValue(0, -1);
	                        	int caigeId=xml.getAttributeIntValue(1, -1);
	                        	String label=xml.getAttributeValue(2);
	                        	if(typeId == caigeId){
	                        		LabeledRange lr = new LabeledRange();
	                        		lr.setStart(start);
	                        		// end is set to the requested typeId, not to a value from the
	                        		// element. For example, typeId 3 with attributes 10, 3, "A"
	                        		// gives start 10, end 3 and label "A".
	                        		lr.setEnd(typeId);
	                        		lr.setLabel(label);
	                        		allPlaces.add(lr);
	                        	}
	                        }
	                }
	                eventType = xml.next();
	            }
	        } catch (XmlPullParserException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            // Closing in finally releases the resource parser even after a parse error.
	            xml.close();
	        }
	        return allPlaces;
	    }
}
