// Stand-in for the ad SDK's ad option request.
package option

class AdOptionRequest
