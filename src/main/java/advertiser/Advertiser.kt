package advertiser

/** Marks a view that shows advertisers' ads (the NDA slots view); nothing is asked of it. */
interface Advertiser
