/*
 * Mutable holder for one tip's four strings, filled through the setters or the public fields and
 * read by ReviewHolder.bind through the getters, each of which returns null until its field is
 * set.
 */
package app.sport.core.review;

/**
 * One tip from the tips page: its header, the two teams and the tip's text.
 */
public class ReviewItem {

    public String header;
    public String homeTeam;
    public String guestTeam;
    public String info;

    public String getHeader() {
        return header;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public String getInfo() {
        return info;
    }

    public void setHeader( String header ) {
        this.header = header;
    }

    public void setHomeTeam( String homeTeam ) {
        this.homeTeam = homeTeam;
    }

    public void setGuestTeam( String guestTeam ) {
        this.guestTeam = guestTeam;
    }

    public void setInfo( String info ) {
        this.info = info;
    }
}
