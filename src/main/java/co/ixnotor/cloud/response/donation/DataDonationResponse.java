package co.ixnotor.cloud.response.donation;

import co.ixnotor.cloud.response.infowebsite.DataInfoWebsiteResponse;

/**
 * One donation link: its title and address, as the information links have them.
 */
public class DataDonationResponse extends DataInfoWebsiteResponse {
}
