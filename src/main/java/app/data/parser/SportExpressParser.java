package app.data.parser;

import d.a.i.h;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sport.core.schedule.ScheduleMatch;

public class SportExpressParser {

    /**
     * The address is the base path, then sport, "/", date and "/". A sport key and a dd-MM-yyyy
     * date fit this form.
     */
    public List<ScheduleMatch> fetchMatches(String date, String sport) {
        List<ScheduleMatch> matches = new ArrayList<>();

        try {
            ArrayList<h> elements = d.a.c_2.a(String
                    .format("%s%s/%s/","https://www.sport-express.ru/live/" , sport ,date))
                    .a().h0("matches");

            for (h matchLists : elements) {

                ArrayList<h> lists = matchLists.h0("matches__list");
                for (int index = 0; index < lists.size(); index++) {

                    // Header names are collected per list so that each group body can be paired
                    // with its header by index.
                    List<String> tournaments = new ArrayList<>();
                    h match = lists.get(index);

                    ArrayList<h> tours = match.h0("matches-group__header");
                    for (h tour : tours)
                        tournaments.add(tour.F0());

                    ArrayList<h> bodies = match.h0("matches-group__body");
                    for (int i = 0; i < bodies.size(); i++) {

                        // The i-th body belongs to the i-th header, so there must be at least as
                        // many headers as bodies.
                        String tournament = tournaments.get(i);

                        ArrayList<h> schedule = bodies.get(i).h0("matches-table");
                        for (h listItems : schedule) {
                            ArrayList<h> items = listItems.h0("match");

                            for (h item : items) {

                                ScheduleMatch scheduleItem = new ScheduleMatch();
                                scheduleItem.setSport(sport);
                                scheduleItem.setTournament(tournament);

                                // The team element needs two spans, home first and guest second.
                                ArrayList<h> teamNames = item.h0("match__commands").b().i0("span");

                                scheduleItem.setTime(item.h0("match__time-start").e());
                                scheduleItem.setHomeTeam(teamNames.get(0).F0());
                                scheduleItem.setGuestTeam(teamNames.get(1).F0());

                                matches.add(scheduleItem);
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return matches;
    }
}
