/*
 * Pairs one JoukenData with an ordered list of OnesEventData, both created empty.
 */
package isy.ogn.escape5.mld;

import java.util.ArrayList;

public class EventData
{
	public JoukenData jd;
	public ArrayList<OnesEventData> oed;

	public EventData(){
		jd = new JoukenData();
		oed = new ArrayList<OnesEventData>();
	}
}
