/*
 * Plain mutable holder with no logic. LiveMatchParser fills minute and the goal fields, and
 * ResultsParser fills prediction, odds, result and time. Fields that are never assigned stay null.
 */
package app.calvinia.model;

/**
 * One match row as the tips server sends it: filled by the parsers, shown by the adapters.
 */
public class FixtureItem {
    public String id;
    public String homeTeam;
    public String awayTeam;
    public String homeLogo;
    public String awayLogo;
    public String leagueFlag;
    public String league;
    public String prediction;
    public String odds;
    public String halfTimeScore;
    public String fullTimeScore;
    public String result;
    public String date;
    public String time;
    public String price;
    public String minute;
    public String homeGoals;
    public String awayGoals;
}
