/*
 * Plain mutable holder for one scraped match: its time, sides text, league and three odds, all
 * kept as the raw strings read from the page. LegalbetParser fills it through the setters, and
 * MatchDetailFragment.newInstance reads it through the getters. No value is checked or converted
 * on the way.
 */
package app.schedule.tabs;

@SuppressWarnings( "unused" )
public class MatchItem {

    public String time;
    public String sides;
    public String league;

    /**
     * LegalbetParser stores a row's first, second and third odds cells here, in that order.
     */
    public String oddOwner;
    public String oddDraw;
    public String oddGuest;

    public String getLeague() {
        return league;
    }

    public String getOddDraw() {
        return oddDraw;
    }

    public String getOddGuest() {
        return oddGuest;
    }

    public String getOddOwner() {
        return oddOwner;
    }

    public String getSides() {
        return sides;
    }

    public String getTime() {
        return time;
    }

    public void setLeague( String league ) {
        this.league = league;
    }

    public void setOddDraw( String oddDraw ) {
        this.oddDraw = oddDraw;
    }

    public void setOddGuest( String oddGuest ) {
        this.oddGuest = oddGuest;
    }

    public void setOddOwner( String oddOwner ) {
        this.oddOwner = oddOwner;
    }

    public void setSides( String sides ) {
        this.sides = sides;
    }

    public void setTime( String time ) {
        this.time = time;
    }
}
