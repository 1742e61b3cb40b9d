/*
 * Mutable holder for one match's five strings. All five have setters, but only tournament, time
 * and the two teams have getters, and those four are what ScheduleHolder.bind shows; sport can be
 * read only from its public field. Each value is null until set.
 */
package app.sport.core.schedule;

/**
 * One match of the sport schedule: its sport key, tournament, start time and the two teams.
 */
public class ScheduleMatch {

    public String sport;
    public String tournament;
    public String time;
    public String homeTeam;
    public String guestTeam;

    public String getTournament() {
        return tournament;
    }

    public String getTime() {
        return time;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setSport( String sport ) {
        this.sport = sport;
    }

    public void setTournament( String tournament ) {
        this.tournament = tournament;
    }

    public void setTime( String time ) {
        this.time = time;
    }

    public void setHomeTeam( String homeTeam ) {
        this.homeTeam = homeTeam;
    }

    public void setGuestTeam( String guestTeam ) {
        this.guestTeam = guestTeam;
    }
}
