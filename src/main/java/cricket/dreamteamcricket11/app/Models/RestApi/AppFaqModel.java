package cricket.dreamteamcricket11.app.Models.RestApi;

import java.io.Serializable;

/** A FAQ entry or a tip: a title and its answer; isOpen is the list's expanded state. */
public class AppFaqModel implements Serializable {
    private String faqTitle;
    private String faqDescription;
    private boolean isOpen;

    public String getFaqTitle() { return faqTitle == null ? "" : faqTitle; }
    public String getFaqDescription() { return faqDescription == null ? "" : faqDescription; }
    public boolean getIsOpen() { return isOpen; }
    public void setIsOpen(boolean isOpen) { this.isOpen = isOpen; }
}
